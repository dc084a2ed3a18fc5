/*
 * Starts, refreshes and ends an ActionMode as the selection in a delegated `choice` property
 * changes. The constructor seeds that property with a SingleChoice inside a ChoiceTracker and
 * builds the ActionModeCallbackAdapter that is handed to actionModeFactory. updateActionMode opens
 * a mode when something becomes selected, invalidates the open mode while a selection remains, and
 * finishes it when nothing is selected. close ends the mode and drops the factory and callbacks.
 * Static helpers such as applyChoice and finishActionMode expose these methods and the active flag
 * to other classes.
 */
package unnamed;

import android.view.ActionMode;
import android.view.MenuItem;

public final class ChoiceActionModeController<T> {
    public final PropertyDelegate choiceProperty;
    public final ActionModeCallbackAdapter actionModeCallback;

    /**
     * Builds the ActionMode from the callback adapter; it is null after close.
     */
    public Function1<? super ActionMode.Callback, ? extends ActionMode> actionModeFactory;
    public ActionModeCallbacks<T> callbacks;
    public ActionMode actionMode;
    public boolean active;

    public static final void finishActionMode(ChoiceActionModeController controller) {
        controller.dismissActionMode();
    }

    public static final boolean isActive(ChoiceActionModeController controller) {
        return controller.active;
    }

    public static final ActionModeCallbacks getCallbacks(ChoiceActionModeController controller) {
        return controller.callbacks;
    }

    public static final UnitValue applyChoice(ChoiceActionModeController controller, Choice choice) {
        return controller.updateActionMode(choice);
    }

    public static final void setActive(ChoiceActionModeController controller, boolean active) {
        controller.active = active;
    }

    /**
     * Finishes any open mode and leaves the flag active set to true.
     */
    public final void dismissActionMode() {
        final ActionMode actionMode = this.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }

        // Clearing the reference matters because updateActionMode only creates a new mode while
        // actionMode is null.
        this.actionMode = null;
        this.active = true;
    }

    public final void close() {
        active = false;
        dismissActionMode();
        // With the factory gone, later selections cannot open a mode.
        this.actionModeFactory = null;
        this.callbacks = null;
    }

    /**
     * The branches cover three cases: a selection with no mode, an empty selection, and a
     * selection with an open mode. Example: the first item selected invokes the factory. A second
     * selected item invalidates the mode, which makes Android prepare it again. Deselecting
     * everything finishes it.
     */
    public final UnitValue updateActionMode(Choice<T> choice) {
        if (choice.isAnySelected() && actionMode == null) {
            final Function1<? super ActionMode.Callback, ? extends ActionMode> actionModeFactory = this.actionModeFactory;
            // If the factory is null, actionMode stays null, so the next selected choice tries
            // again.
            this.actionMode = actionModeFactory != null ? actionModeFactory.invoke(actionModeCallback) : null;
            return UnitValue.INSTANCE;
        } else if (!choice.isAnySelected()) {
            active = false;
            dismissActionMode();
            return UnitValue.INSTANCE;
        } else {
            final ActionMode actionMode = this.actionMode;
            if (actionMode != null) {
                actionMode.invalidate();
                return UnitValue.INSTANCE;
            }

            return null;
        }
    }

    public final Choice<T> getChoice() {
        // Reads through the ChoiceTracker delegate using the descriptor at index 0; setChoice
        // writes through the same pair.
        return (Choice) choiceProperty.getValue(this, delegatedProperties[0]);
    }

    public final void setChoice(Choice<T> choice) {
        Checks.checkNotNullParameter(choice, "<set-?>");
        choiceProperty.setValue(this, delegatedProperties[0], choice);
    }

    /**
     * Describes the one delegated property, `choice`, for the delegate's getValue and setValue
     * calls.
     */
    public static final PropertyInfo[] delegatedProperties;
    static {
        MutablePropertyDescriptor property = new MutablePropertyDescriptor(ClassReflection.getOrCreateKotlinClass(ChoiceActionModeController.class), "choice", "getChoice()Lcom/mitavik/mobile/widgets/recyclerview/Choice;");
        ClassReflection.mutableProperty1(property);
        delegatedProperties = new PropertyInfo[] { property };
    }

    /**
     * Hooks the controller keeps for its action mode. Preparing and item clicks take the current
     * Choice.
     */
    public interface ActionModeCallbacks<T> {
        void onDestroy();

        boolean onCreate(ActionMode actionMode);

        boolean onPrepare(ActionMode actionMode, Choice<T> choice);

        boolean onActionItemClicked(MenuItem menuItem, Choice<T> choice);
    }

    public ChoiceActionModeController(Function1<? super ActionMode.Callback, ? extends ActionMode> actionModeFactory, ActionModeCallbacks<T> callbacks) {
        this.actionModeFactory = actionModeFactory;
        this.callbacks = callbacks;
        // The flag starts true before any mode exists.
        this.active = true;
        Delegates noOp = Delegates.INSTANCE;
        Choice.SingleChoice initialChoice = new Choice.SingleChoice(false);
        // The same initial choice is passed as both of the first two ChoiceTracker arguments, with
        // this controller as owner.
        this.choiceProperty = new ChoiceTracker(initialChoice, initialChoice, this);
        this.actionModeCallback = new ActionModeCallbackAdapter(this);
    }
}
