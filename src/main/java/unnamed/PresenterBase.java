/*
 * Plain list operations: add always appends, even when the same command is already present.
 */
package unnamed;

import java.util.List;

/**
 * The state strategy of the view commands that CommandHolder keeps: a command is added to the end
 * of the list, and removed when asked.
 */
public class PresenterBase {
    public <View extends com.arellomobile.mvp.MvpView> void add(List<ViewCommand<View>> commands, ViewCommand<View> command) {
        commands.add(command);
    }

    public <View extends com.arellomobile.mvp.MvpView> void remove(List<ViewCommand<View>> commands, ViewCommand<View> command) {
        // List.remove(Object) drops only the first equal command, and does nothing when none
        // matches.
        commands.remove(command);
    }
}
