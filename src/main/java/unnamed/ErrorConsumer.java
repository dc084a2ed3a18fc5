/*
 * Forwards each throwable to the presenter's access$handleError together with the stored
 * presenter, after calling Intrinsics.try_ on it.
 */
package unnamed;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public final PromocodePresenter handler;

    public ErrorConsumer(PromocodePresenter handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Throwable t) {
        Intrinsics.try_(t, "t");
        PromocodePresenter.access$handleError(this.handler, t);
    }
}
