/*
 * Keeps an ordered list of view commands whose changes are made by strategy objects, one chosen
 * per command by its presenter class. Adding or removing a command looks up the strategy and
 * passes it the shared list to change. applyCommands replays the stored commands onto a view,
 * skipping those the presenter already holds.
 */
package unnamed;

import com.arellomobile.mvp.MoxyReflector;
import com.arellomobile.mvp.MvpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommandHolder<View extends MvpView> {
    /**
     * Strategies receive this same list and change it in place, so its order and contents are
     * decided by them.
     */
    public List<ViewCommand<View>> commands = new ArrayList<>();
    /**
     * Gets an entry each time getStrategy has to create a strategy reflectively, keyed by the
     * command's presenter class.
     */
    public Map<Class<? extends PresenterBase>, PresenterBase> strategies = new HashMap<>();

    public List<ViewCommand<View>> getCommands() {
        return commands;
    }

    public boolean isEmpty() {
        return commands.isEmpty();
    }

    public void addCommand(ViewCommand<View> command) {
        PresenterBase strategy = getStrategy(command);
        strategy.add(commands, command);
    }

    /**
     * Asks MoxyReflector for a registered strategy first and creates one reflectively only when it
     * returns null.
     */
    public final PresenterBase getStrategy(ViewCommand<View> command) {
        PresenterBase strategy = (PresenterBase) MoxyReflector.getStrategy(command.getPresenterClass());

        if (strategy == null) {
            try {
                // The presenter class needs an accessible no-argument constructor; an
                // InstantiationException or IllegalAccessException is rethrown as
                // IllegalArgumentException naming the command.
                strategy = (PresenterBase) command.getPresenterClass().newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("Unable to create state strategy: " + command.toString());
            }

            strategies.put((Class<? extends PresenterBase>) command.getPresenterClass(), strategy);
        }

        return strategy;
    }

    public void removeCommand(ViewCommand<View> command) {
        PresenterBase strategy = getStrategy(command);
        strategy.remove(commands, command);
    }


    public void applyCommands(View view, Set<ViewCommand<View>> presenterCommands) {
        // Iterates over a copy because addCommand hands the live list to a strategy that may
        // change it, and changing an ArrayList during its own iteration would throw
        // ConcurrentModificationException.
        List<ViewCommand<View>> copySet = new ArrayList<>(commands);
        for (ViewCommand<View> command : copySet) {
            // Only commands the presenter does not already hold are bound to the new view and
            // added again through their strategy.
            if (presenterCommands.contains(command)) {
                continue;
            }

            command.bindView(view);
            addCommand(command);
        }
    }
}
