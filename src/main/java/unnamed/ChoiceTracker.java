/*
 * A delegated property of ChoiceActionModeController that forwards each new value to the
 * controller's applyChoice, keeping the action mode in step with the current choice.
 */
package unnamed;

/**
 * The controller's choice property: each new choice updates the action mode.
 */
public final class ChoiceTracker extends ObservableProperty<Object> implements PropertyDelegate<Object, Object> {
    public final Object $initial;
    public final ChoiceActionModeController this$0;

    public ChoiceTracker(Object $initial, Object initialValue, ChoiceActionModeController controller) {
        super(initialValue);
        this.$initial = $initial;
        this.this$0 = controller;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        // Only the new value is used; a value that is not a Choice fails this cast with
        // ClassCastException.
        ChoiceActionModeController.applyChoice(this.this$0, (Choice) newValue);
    }
}
