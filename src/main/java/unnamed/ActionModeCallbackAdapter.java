/*
 * Each system callback first fetches the controller's callbacks, which may be null. With none set,
 * create, prepare and item clicks all return false.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The system's action mode callback, handed on to the controller's callbacks with its current
 * choice.
 */
public final class ActionModeCallbackAdapter implements ActionMode.Callback {
    public final ChoiceActionModeController controller;

    public ActionModeCallbackAdapter(ChoiceActionModeController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        ChoiceActionModeController.ActionModeCallbacks callbacks = ChoiceActionModeController.getCallbacks(controller);
        // Returning false here makes the system abort the action mode.
        return callbacks != null && callbacks.onCreate(mode);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        ChoiceActionModeController.ActionModeCallbacks callbacks = ChoiceActionModeController.getCallbacks(controller);
        // The choice is read on every prepare, so an invalidated mode reflects the current choice.
        return callbacks != null && callbacks.onPrepare(mode, controller.getChoice());
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        ChoiceActionModeController.ActionModeCallbacks callbacks = ChoiceActionModeController.getCallbacks(controller);
        // Returning false leaves the item click unhandled by the mode.
        return callbacks != null && callbacks.onActionItemClicked(item, controller.getChoice());
    }

    /**
     * Only a mode that the user closes tells the callbacks; one that the controller dismisses
     * itself (inactive) does not.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        ChoiceActionModeController.ActionModeCallbacks callbacks = ChoiceActionModeController.getCallbacks(controller);
        if (ChoiceActionModeController.isActive(controller) && callbacks != null) {
            callbacks.onDestroy();
        }
    }
}
