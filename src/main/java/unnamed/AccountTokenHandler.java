/*
 * Handles a deep link that carries an authorization code. It reads the code query parameter,
 * exchanges it for a token through the account authenticator, and then turns the resulting user
 * check into a UriResolver2.Result. A started check first resets the upload repository's state and
 * then reads the subscription balance. Error checks become Failure results carrying their
 * throwable. The static accessors at the end let helper objects passed this handler reach the user
 * interactor and these steps.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Deep Link handler for token
 */
public final class AccountTokenHandler implements UriResolver2 {
    /**
     * isValidUrl accepts only the schemes in this list, compared with exact string equality.
     */
    public static final List<String> SCHEMES = CollectionUtils.listOf("mitavik.bcrfree");


    public static final Companion COMPANION_INSTANCE = new Companion(null);
    public final UserInteractor userInteractor;
    public final AccountAuthenticator accountInteractor;
    public final SubscriptionStateProvider subscriptionInteractor;
    public final CardsUploadApi syncRepository;

    /**
     * All four dependencies are checked for null here, so a missing one fails at construction
     * rather than during link handling.
     */
    public AccountTokenHandler(AccountAuthenticator accountInteractor,
                               UserInteractor userInteractor,
                               SubscriptionStateProvider subscriptionInteractor,
                               CardsUploadApi syncRepository) {
        Intrinsics.checkNotNullParameter(accountInteractor, "accountInteractor");
        Intrinsics.checkNotNullParameter(userInteractor, "userInteractor");
        Intrinsics.checkNotNullParameter(subscriptionInteractor, "subscriptionInteractor");
        Intrinsics.checkNotNullParameter(syncRepository, "syncRepository");
        this.accountInteractor = accountInteractor;
        this.userInteractor = userInteractor;
        this.subscriptionInteractor = subscriptionInteractor;
        this.syncRepository = syncRepository;
    }

    /**
     * Returns true for exactly the three cases mapResult handles explicitly, including both error
     * kinds. Any other CheckUserResult yields false.
     */
    public final boolean isSuccessful(UserInteractor.CheckUserResult result) {
        return Intrinsics.areEqual(result, UserInteractor.CheckUserResult.CheckUserStarted.INSTANCE) || (result instanceof UserInteractor.CheckUserResult.ErrorResult) || (result instanceof UserInteractor.CheckUserResult.GetUserError);
    }

    /**
     * Chooses the Single by result kind. A started check reads the subscription state. ErrorResult
     * and GetUserError become a Failure with their own throwable. Anything else becomes a Failure
     * with an IllegalArgumentException.
     */
    public final Single<UriResolver2.Result> mapResult(UserInteractor.CheckUserResult result) {
        Single single;
        if (Intrinsics.areEqual(result, UserInteractor.CheckUserResult.CheckUserStarted.INSTANCE)) {
            single = getSubscriptionStatus();
        } else if (result instanceof UserInteractor.CheckUserResult.ErrorResult) {
            Single just = Single.just(new UriResolver2.Result.Failure(((UserInteractor.CheckUserResult.ErrorResult) result).getThrowable()));
            Intrinsics.checkNotNullExpressionValue(just, "Single.just(\n           \u2026              )\n        )");
            single = just;
        } else if (result instanceof UserInteractor.CheckUserResult.GetUserError) {
            Single just2 = Single.just(new UriResolver2.Result.Failure(((UserInteractor.CheckUserResult.GetUserError) result).getThrowable()));
            Intrinsics.checkNotNullExpressionValue(just2, "Single.just(\n           \u2026              )\n        )");
            single = just2;
        } else {
            // This fallback keeps the mapping total, so an unexpected result type still produces a
            // Failure instead of throwing.
            Single just3 = Single.just(new UriResolver2.Result.Failure(new IllegalArgumentException("Illegal GetTokenResult")));
            Intrinsics.checkNotNullExpressionValue(just3, "Single.just(\n           \u2026              )\n        )");
            single = just3;
        }
        return single;
    }

    public final Single<UriResolver2.Result> getSubscriptionStatus() {
        // The balance update is converted into a Result by the shared ScanResultMapper instance.
        Single map = subscriptionInteractor.observeBalanceUpdate().map(ScanResultMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(map, "subscriptionInteractor.u\u2026          }\n            }");
        return map;
    }

    public final Single<UriResolver2.Result> syncAndMapResult(UserInteractor.CheckUserResult result) {
        // mapResult is called twice while the chain is being built. The reset runs first and the
        // mapped result follows it. If the reset or the mapped Single fails, the chain resumes
        // with a fresh mapping of the same result, so the caller still gets a Result.
        Single single = syncRepository.resetState().andThen(mapResult(result)).onErrorResumeNext(mapResult(result));
        Intrinsics.checkNotNullExpressionValue(single, "syncRepository.prepareTi\u2026tampEnd(result = result))");
        return single;
    }

    @Override
    public Single<UriResolver2.Result> parseDeepLink(Uri data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A link without a code query parameter gives an empty source, so no token exchange is
        // started.
        Maybe valueSource = MaybeFactory.instance.nullableToMaybe(data.getQueryParameter("code"));
        GetTokenFunction getTokenFunction = new GetTokenFunction(accountInteractor);
        // The code is exchanged for a token, and each token event is handed to TokenEventProcessor
        // together with this handler to produce the final Result.
        Single single = valueSource.flatMapSingle(new FunctionAdapter(getTokenFunction)).flatMap(new TokenEventProcessor<>(this));
        Function1 function = ThrowableFactory.createTrace$default(false, 1, null);
        Object object = function;
        // If the trace function is non-null, it is wrapped as a consumer. doOnError only observes
        // the error, which still reaches the subscriber.
        Single single2 = single.doOnError((Consumer) (object != null ? new ResultConsumer4(function) : object));
        Intrinsics.checkNotNullExpressionValue(single2, "Maybes.ofNullable(\n     \u2026owable.printStackTrace())");
        return single2;
    }

    @Override
    public boolean isValidUrl(String scheme) {
        Intrinsics.checkNotNullParameter(scheme, "scheme");
        return SCHEMES.contains(scheme);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Accessor for the user interactor.
     *
     * @return the user interactor of the given handler
     */
    public static final UserInteractor getUserInteractor(AccountTokenHandler handler) {
        return handler.userInteractor;
    }

    /**
     * Accessor for {@link #syncAndMapResult(UserInteractor.CheckUserResult)}.
     *
     * @param result The result
     * @return Result based on {@link UserInteractor.CheckUserResult}
     */
    public static final Single toSingleResult(AccountTokenHandler handler, UserInteractor.CheckUserResult result) {
        // Static bridge to syncAndMapResult, so a result can be mapped through the reset-then-map
        // chain from outside an instance.
        return handler.syncAndMapResult(result);
    }

    /**
     * Accessor for {@link #isSuccessful(UserInteractor.CheckUserResult)}.
     *
     * @return {@code true} if result is success
     */
    public static final boolean hasSuccessfulResult(AccountTokenHandler handler, UserInteractor.CheckUserResult result) {
        return handler.isSuccessful(result);
    }
}
