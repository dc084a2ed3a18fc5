/*
 * Emits each deep-link resolver from the source whose isValidUrl accepts the scheme of the
 * intent's data URI, in the order getDeepLinks gives, and then completes.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;

public final class IntentSchemeFilter implements EmitterSource<UriResolver2> {
    public final OAuthDeepLinkSource source;
    public final Intent intent;

    public IntentSchemeFilter(OAuthDeepLinkSource deepLinkFilter, Intent intent) {
        this.source = deepLinkFilter;
        this.intent = intent;
    }

    @Override
    public final void subscribe(DisposableEmitter<UriResolver2> emitter) {
        String scheme;
        Intrinsics.byte_(emitter, "emitter");
        Uri data = this.intent.getData();
        // With no data URI or no scheme, the emitter completes without emitting anything.
        if (data == null || (scheme = data.getScheme()) == null) {
            emitter.onComplete();
            return;
        }
        Intrinsics.try_(scheme, "uri?.scheme ?: run {\n   \u2026  return@create\n        }");
        Iterable resolvers = OAuthDeepLinkSource.getDeepLinks(this.source);
        // Matches are collected first and emitted afterwards, so all filtering is done before the
        // first onNext.
        ArrayList matching = new ArrayList<>();
        for (Object resolver : resolvers) {
            if (((UriResolver2) resolver).isValidUrl(scheme)) {
                matching.add(resolver);
            }
        }
        Iterator iterator = matching.iterator();
        while (iterator.hasNext()) {
            emitter.onNext((UriResolver2) iterator.next());
        }
        emitter.onComplete();
    }
}
