package unnamed;

/**
 * The card finder row's image click listener: every new listener goes on to the row's image strip.
 */
public final class BucketImageClickProperty extends ObservableProperty<Function1<BucketImage, Unit>> {
    public final NeuralNetworkViewHolder holder;

    public BucketImageClickProperty(Function1<BucketImage, Unit> initialValue, Object unused, NeuralNetworkViewHolder holder) {
        super(initialValue);
        this.holder = holder;
    }

    @Override
    public void afterChange(KProperty<?> property, Function1<BucketImage, Unit> oldValue, Function1<BucketImage, Unit> newValue) {
        holder.adapter.setOnBucketImageClickListener(newValue);
    }
}
