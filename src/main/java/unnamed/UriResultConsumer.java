/*
 * Receives a pair of a Uri and a success flag and passes both, with its callback, to
 * Presenter.handleCaptureResult for its owning presenter.
 */
package unnamed;

import android.net.Uri;

public final class UriResultConsumer<T> implements Consumer {
    public final Presenter owner;
    public final CaptureScenario.Callback callback;

    public UriResultConsumer(Presenter owner, CaptureScenario.Callback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    public final void accept(BitmapPoints<? extends Uri, Boolean> result) {
        Uri uri = result.getFirst();
        boolean isOk = result.getSecond().booleanValue();
        Presenter presenter = this.owner;
        // The uri must be non-null here; a null uri throws before the presenter is called.
        Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
        Presenter.handleCaptureResult(presenter, isOk, uri, this.callback);
    }

    /**
     * Untyped entry point: it casts the value to BitmapPoints and calls the typed accept.
     */
    @Override
    public void accept(Object value) {
        this.accept((BitmapPoints) value);
    }
}
