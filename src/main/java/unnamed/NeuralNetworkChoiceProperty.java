package unnamed;

/**
 * The card finder row's choice: every new choice goes on to the row's image strip.
 */
public final class NeuralNetworkChoiceProperty extends ObservableProperty<Choice<BucketImage>> {
    public final NeuralNetworkViewHolder holder;

    public NeuralNetworkChoiceProperty(Choice<BucketImage> initialValue, Object unused, NeuralNetworkViewHolder holder) {
        super(initialValue);
        this.holder = holder;
    }

    @Override
    public void afterChange(KProperty<?> property, Choice<BucketImage> oldValue, Choice<BucketImage> newValue) {
        holder.adapter.setChoice(newValue);
    }
}
