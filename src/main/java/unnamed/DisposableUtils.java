/*
 * Registers a subscription with a composite and hands the same subscription back, so the call can
 * sit inline in a chain.
 */
package unnamed;

/**
 * Puts a subscription into the composite that a presenter disposes with itself.
 */
public final class DisposableUtils {
    private DisposableUtils() {
    }

    public static Disposable addTo(Disposable disposable, CompositeSubscription composite) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        Intrinsics.checkNotNullParameter(composite, "compositeDisposable");
        composite.add(disposable);
        return disposable;
    }
}
