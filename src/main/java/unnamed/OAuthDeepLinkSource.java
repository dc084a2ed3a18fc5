/*
 * Turns an Android Intent into an Observable of UriResolver2.Result. An emitter built by
 * IntentSchemeFilter from this source and the intent feeds a flatMap through DeepLinkMapper, and
 * subscription happens on the provider's io scheduler. The resolver list is built once in the
 * constructor from the OAuth handler and is read through getDeepLinks.
 */
package unnamed;

import android.content.Intent;

import java.util.List;

/**
 * Observes intents and translates them to deep links.
 */
public final class OAuthDeepLinkSource implements ResultParser {
    public final List<UriResolver2> deepLinks;
    public final SchedulerProvider schedulerProvider;

    public OAuthDeepLinkSource(AccountTokenHandler oAuthDeepLinkResolver,
        SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(oAuthDeepLinkResolver, "oAuthDeepLinkResolver");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        this.schedulerProvider = schedulerProvider;
        this.deepLinks = UriResolvers.createResolvers(oAuthDeepLinkResolver);
    }

    public static final List getDeepLinks(OAuthDeepLinkSource source) {
        return source.deepLinks;
    }

    @Override
    public Observable<UriResolver2.Result> parse(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // subscribeOn puts the create callback on the io scheduler, so calling parse itself does
        // no work until the result is subscribed.
        Observable observable = Observable.create(new IntentSchemeFilter(this, intent))
            .flatMap(new DeepLinkMapper(intent))
            .subscribeOn(
                this.schedulerProvider.io());
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create<DeepLi\u2026n(schedulerProvider.io())");
        return observable;
    }
}
