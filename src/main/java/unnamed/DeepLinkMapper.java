/*
 * Maps one resolver to the observable of its parse of the intent's data URI. The intent is
 * captured when the mapper is built and read on each apply.
 */
package unnamed;

import android.content.Intent;

/**
 * Has a matching resolver parse the intent's link.
 */
public final class DeepLinkMapper implements ThrowingFunction<UriResolver2, ObservableSource<UriResolver2.Result>> {
    /**
     * Only the intent's data URI is used.
     */
    public final Intent intent;

    public DeepLinkMapper(Intent intent) {
        this.intent = intent;
    }

    @Override
    public ObservableSource<UriResolver2.Result> apply(UriResolver2 resolver) {
        return resolver.parseDeepLink(intent.getData()).toObservable();
    }
}
