/*
 * Keeps per-service sign-in data for a remote API behind the KeyValueStorage contract. A sign-in
 * starts with buildAuthUrl, which sets the scope and state on the shared OAuthRequest.
 * signInCompletable then runs helper steps built from the redirect parameters. Every storage
 * method starts from getSignInData, which loads Credentials for a key on the io scheduler, and
 * maps or chains off that Single. The static accessors let the helper classes reach this
 * repository's collaborators and methods.
 */
package unnamed;

import com.mitavik.mobile.kloudless.data.repository.api.KloudlessApiRepository;
import com.google.gson.JsonElement;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class KloudlessAuthRepository implements KeyValueStorage {
    public final KloudlessConfigurator configurator;
    public final KloudlessApiRepository apiRepository;
    /**
     * Shared across calls: buildAuthUrl sets its scope and generates the state, and
     * parseAccessToken and verifySignInData later check against it, so those checks depend on an
     * earlier buildAuthUrl on the same instance.
     */
    public final OAuthRequest signInVerificator;
    public final SignInDataRepository signInDataRepository;

    @Override
    public final Single<Boolean> contains(String key) {
        Intrinsics.checkNotNullParameter(key, "service");
        // Any successful load maps to true, and onErrorReturn turns any load error into false, so
        // this Single does not fail because of the load.
        Single single = getSignInData(key).map(AlwaysTrueMapper.INSTANCE).onErrorReturn(AlwaysFalsePredicate.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "getSignInDataSingle(serv\u2026 .onErrorReturn { false }");
        return single;
    }

    @Override
    public final Single<String> getString(String key) {
        Intrinsics.checkNotNullParameter(key, "service");
        // Emits only the username from the loaded credentials, and a load error passes through
        // unchanged.
        Single single = getSignInData(key).map(UsernameMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "getSignInDataSingle(serv\u2026     .map { it.username }");
        return single;
    }

    @Override
    public final Single<JsonElement> getJson(String service, String schemaRawType) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(schemaRawType, "schemaRawType");
        // The schema request starts only after the sign-in data loads; CrmSchemaMapper gets this
        // repository and the raw type to build it.
        Single single = getSignInData(service).flatMap(new CrmSchemaMapper<>(this, schemaRawType));
        Intrinsics.checkNotNullExpressionValue(single, "getSignInDataSingle(serv\u2026      )\n                }");
        return single;
    }

    @Override
    public final Single<JsonElement> putJson(String service, String rawType, JsonElement body) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(rawType, "rawType");
        Intrinsics.checkNotNullParameter(body, "body");
        // As in getJson, the create call runs only after the sign-in data loads, with the raw type
        // and body handed to CrmCreateFunction.
        Single single = getSignInData(service).flatMap(new CrmCreateFunction<>(this, rawType, body));
        Intrinsics.checkNotNullExpressionValue(single, "getSignInDataSingle(serv\u2026      )\n                }");
        return single;
    }

    /**
     * Builds an Authorization header value; for example, token abc gives "Bearer abc".
     */
    public final String bearer(String accessToken) {
        return "Bearer " + accessToken;
    }

    public final Completable signInCompletable(String signInParams) {
        Intrinsics.checkNotNullParameter(signInParams, "signInParams");
        // The steps run in order on the io scheduler: the callable built from signInParams, then
        // the verify mapper, then the account mapper. toCompletable drops the final value and
        // reports only completion or the first error.
        Completable c = Single.fromCallable(new LazyResultCallable(this, signInParams)).flatMap(new VerifyDataMapper<>(this)).flatMap(new KloudlessAccountMapper<>(this)).subscribeOn(Schedulers.io()).toCompletable();
        Intrinsics.checkNotNullExpressionValue(c, "Single\n                .\u2026         .toCompletable()");
        return c;
    }

    public final Single<Credentials> getSignInData(String key) {
        // fromCallable defers the SessionLoader until subscription, and subscribeOn moves it off
        // the caller's thread. Each subscribe therefore runs the load again.
        Single single = Single.fromCallable(new SessionLoader(this, key)).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(single, "Single\n                .\u2026scribeOn(Schedulers.io())");
        return single;
    }

    public final String buildAuthUrl(String scope) {
        Intrinsics.checkNotNullParameter(scope, "service");
        // setScope runs before generateState, so the scope is already set on the verifier when the
        // state is generated.
        signInVerificator.setScope(scope);
        UnitInstance unitInstance = UnitInstance.INSTANCE;
        Object[] objArr = {"https://api.kloudless.com/v1/", this.configurator.getClientId(), this.configurator.getRedirectUri(), "token", scope, this.signInVerificator.generateState()};
        // With client id C, redirect R, scope S and state T, this yields the base address followed
        // by oauth/?client_id=C&redirect_uri=R&response_type=token&scope=S&state=T. String.format
        // inserts the values verbatim.
        String format = String.format("%soauth/?client_id=%s&redirect_uri=%s&response_type=%s&scope=%s&state=%s", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    public final boolean isAuthRedirect(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // The prefix test is case-sensitive, because ignoreCase is false, so a URL counts only if
        // it begins with the configured redirect URI exactly.
        return StringsKt.startsWith$default(url, configurator.getRedirectUri(), false, 2, null);
    }

    public final String parseAccessToken(String url) {
        Map linkedHashMap = new LinkedHashMap();
        // The whole URL is split on &, and each part on =, with the first piece used as key and
        // the second as value. For state=s&access_token=t, the map holds state to s and
        // access_token to t. Later duplicate keys overwrite earlier ones. A part with no = has one
        // piece, so get(1) throws IndexOutOfBoundsException.
        for (String str : (List<String>) StringsKt.split$default(url, new String[]{"&"}, false, 0, 6, null)) {
            List pair = StringsKt.split$default(str, new String[]{"="}, false, 0, 6, null);
            linkedHashMap.put(pair.get(0), pair.get(1));
        }
        OAuthRequest verifier = signInVerificator;
        String str2 = (String) linkedHashMap.get("state");
        // A missing state is checked as an empty string rather than skipped, so verifyState runs
        // on every call.
        if (str2 == null) {
            str2 = "";
        }
        verifier.verifyState(str2);
        String str3 = (String) linkedHashMap.get("access_token");
        // A missing token yields an empty string, so the result is never null.
        if (str3 == null) {
            str3 = "";
        }
        return str3;
    }

    public final Pair<VerifyData, String> verifySignInData(VerifyData verifyData, String token) {
        // Any exception from verifyResponse propagates before the pair is built.
        signInVerificator.verifyResponse(verifyData);
        return new Pair<>(verifyData, token);
    }

    /**
     * KeyValueStorage hands out RxJava's Completable: it completes when removeSignInData does, and
     * disposing it disposes that.
     */
    @Override
    public final io.reactivex.Completable remove(String key) {
        Intrinsics.checkNotNullParameter(key, "service");
        final Completable removal = removeSignInData(key);
        // Nothing runs until the returned Completable is subscribed, and each subscription starts
        // its own removal.
        return io.reactivex.Completable.create(emitter -> emitter.setCancellable(removal.subscribe(emitter::onComplete, emitter::onError)::dispose));
    }

    public final Completable removeSignInData(String key) {
        // SignInDataRemover runs only if the token revocation completes. onErrorComplete turns
        // every error into completion, including a failed load or revocation, so the returned
        // Completable never signals an error.
        Completable b = getSignInData(key).flatMapCompletable(new RevokeTokenMapper<>(this)).doOnComplete(new SignInDataRemover(this, key)).onErrorComplete();
        Intrinsics.checkNotNullExpressionValue(b, "getSignInDataSingle(serv\u2026       .onErrorComplete()");
        return b;
    }

    // Static accessors used by the callback classes
    public static final Pair saveSignInData(KloudlessAuthRepository repository, VerifyData verifyData, String token) {
        // Delegates to verifySignInData, which checks the response and pairs it with the token
        // without storing anything.
        return repository.verifySignInData(verifyData, token);
    }

    public static final SignInDataRepository getSignInDataRepository(KloudlessAuthRepository repository) {
        return repository.signInDataRepository;
    }

    public static final KloudlessApiRepository getRepository(KloudlessAuthRepository repository) {
        return repository.apiRepository;
    }

    public static final String parseToken(KloudlessAuthRepository repository, String url) {
        return repository.parseAccessToken(url);
    }

    public static final String bearerToken(KloudlessAuthRepository repository, String accessToken) {
        return repository.bearer(accessToken);
    }

    public KloudlessAuthRepository(KloudlessConfigurator configurator2, KloudlessApiRepository kloudlessApiRepository, OAuthRequest signInVerificator2, SignInDataRepository signInDataRepository2) {
        // All four collaborators are required, and a null one throws before any field is assigned.
        Intrinsics.checkNotNullParameter(configurator2, "configurator");
        Intrinsics.checkNotNullParameter(kloudlessApiRepository, "apiRepository");
        Intrinsics.checkNotNullParameter(signInVerificator2, "signInVerificator");
        Intrinsics.checkNotNullParameter(signInDataRepository2, "signInDataRepository");
        this.configurator = configurator2;
        this.apiRepository = kloudlessApiRepository;
        this.signInVerificator = signInVerificator2;
        this.signInDataRepository = signInDataRepository2;
    }
}
