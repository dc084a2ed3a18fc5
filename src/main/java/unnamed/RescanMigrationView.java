/*
 * Lets the presenter push one whole state per render call.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * The rescan dialog, drawn from one view state at a time.
 */
public interface RescanMigrationView extends MvpView {
    void render(RescanMigrationViewState state);
}
