package unnamed;

/**
 * Receives the outcome of a load request.
 *
 * @param <T> The type of the model that is loaded.
 * @param <R> The type of resource the load will load.
 */
public interface RequestListener<T, R> {
    /**
     * Called when the load fails.
     *
     * @param e                   The exception causing the load to fail.
     * @param model               The model where the load that failed came from.
     * @param target              The target that is displaying the model.
     * @param isFirstResourceSet  Whether this is the first resource set on the target.
     * @return true if the listener has handled the event.
     */
    public abstract boolean onLoadFailed(Exception e, T model, Target<R> target,
                                         boolean isFirstResourceSet);

    /**
     * Called when a load completes successfully.
     *
     * @param resource            The loaded resource.
     * @param model               The model that was loaded.
     * @param target              The target that was loaded into.
     * @param isFromMemoryCache   Whether the resource came from the memory cache.
     * @param isFirstResourceSet  Whether this is the first resource set on the target.
     * @return true if the listener has handled the event.
     */
    public boolean onResourceReady(R resource, T model, Target<R> target,
                                   boolean isFromMemoryCache, boolean isFirstResourceSet);
}
