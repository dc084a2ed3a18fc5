package unnamed;

/**
 * A base target for loads that use a fixed width and height.
 *
 * @param <Z> The type of resource that will be received by the Target.
 */
public abstract class SizeTarget<Z> extends Target<Z> {

    public final int width;
    public final int height;

    public SizeTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public SizeTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // Sizes are fixed at construction, so an invalid pair fails here instead of being reported
        // later.
        if (!ItemUtils.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
                    + " but given width: " + width + " and height: " + height
                    + ", either provide dimensions in the constructor or call override()");
        }
        // The callback is answered synchronously, with the constructor's values.
        cb.onSizeReady(width, height);
    }
}
