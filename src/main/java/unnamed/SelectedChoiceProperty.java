/*
 * An observable property holding a Choice; after each change, afterChange passes the new value to
 * the adapter of the NeuralNetworkViewHolder it was built with.
 */
package unnamed;

public final class SelectedChoiceProperty extends ObservableProperty {
    public final Object $owner;
    public final NeuralNetworkViewHolder this$0;

    public SelectedChoiceProperty(Object $receiver, Object initialValue, NeuralNetworkViewHolder choiceHolder) {
        super(initialValue);
        this.$owner = $receiver;
        this.this$0 = choiceHolder;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        Choice newChoice = (Choice)newValue;
        Choice oldChoice = (Choice)oldValue;
        // The adapter is read through the holder's access method on every change rather than kept
        // here.
        BucketsAdapter2 adapter = NeuralNetworkViewHolder.access$getAdapter$p(this.this$0);
        adapter.setChoice(newChoice);
    }
}
