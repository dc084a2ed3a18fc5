/*
 * Stores and manages login tokens. Sign-in exchanges an authorization code, and update exchanges a
 * refresh token, through FrolAccountApi. Both map the TokenResponse to TokenData with toUserModel
 * and write the result to token storage. Reads delegate to token storage, while sign-out and
 * session refresh delegate to the account framework's completables. Clearing credentials runs a
 * login history update and then clears token storage on the computation scheduler.
 */
package unnamed;


/**
 * Repository for Login Frol authorization
 */
public final class FrolAccountRepository implements AccountRepository {
    public static final Companion COMPANION_INSTANCE = new Companion(null);
    public final ValueProvider2 accountFramework;
    public final FrolAccountApi frolAccountApi;
    public final TokenStorage tokenSharedPreferences;
    public final PreferencesStore2 securePreferences;
    public final SchedulerProvider schedulerProvider;

    public FrolAccountRepository(FrolAccountApi frolAccountApi, ValueProvider2 accountFramework,
                                 TokenStorage tokenSharedPreferences, PreferencesStore2 securePreferences, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(frolAccountApi, "frolAccountApi");
        Intrinsics.checkNotNullParameter(accountFramework, "accountFramework");
        Intrinsics.checkNotNullParameter(tokenSharedPreferences, "tokenSharedPreferences");
        Intrinsics.checkNotNullParameter(securePreferences, "securePreferences");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.frolAccountApi = frolAccountApi;
        this.accountFramework = accountFramework;
        this.tokenSharedPreferences = tokenSharedPreferences;
        this.securePreferences = securePreferences;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Maybe<String> observeToken() {
        // The token comes from storage only; no network call is made.
        return tokenSharedPreferences.getToken();
    }

    @Override
    public Maybe<String> observeRefreshToken() {
        return tokenSharedPreferences.getRefreshToken();
    }

    @Override
    public Maybe<LocalDateTime2> observeUser() {
        // Despite the method name, this returns the stored expiry value from token storage.
        return tokenSharedPreferences.getExpiresIn();
    }

    @Override
    public Completable updateToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The current token is sent as the refresh argument, and the other parameters are left at
        // their defaults.
        Single refreshToken = FrolAccountApi.Companion.refreshToken(frolAccountApi, null, null, token, 3, null);
        ToTokenDataFunction toTokenDataFunction = new ToTokenDataFunction(this);
        Single map = refreshToken.map(new ApplyFunction4(toTokenDataFunction));
        SetTokenFunction2 setTokenFunction = new SetTokenFunction2(tokenSharedPreferences);
        // Nothing is stored unless the API call and the mapping both succeed. An error at either
        // step fails the Completable before setToken runs.
        Completable flatMapCompletable = map.flatMapCompletable(new ApplyFunction4(setTokenFunction));
        Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "frolAccountApi.refreshTo\u2026redPreferences::setToken)");
        return flatMapCompletable;
    }

    @Override
    public Completable signIn(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // Exchanges the authorization code, then stores the mapped token through SetTokenFunction
        // in the same way as updateToken.
        Single token$default = FrolAccountApi.Companion.getToken$default(frolAccountApi, null, null, code, 3, null);
        ToTokenDataFunction tokenDataMapper = new ToTokenDataFunction(this);
        Single map = token$default.map(new ApplyFunction4(tokenDataMapper));
        SetTokenFunction setTokenFunction = new SetTokenFunction(tokenSharedPreferences);
        Completable flatMapCompletable = map.flatMapCompletable(new ApplyFunction4(setTokenFunction));
        Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "frolAccountApi.getToken(\u2026redPreferences::setToken)");
        return flatMapCompletable;
    }

    @Override
    public Completable signOut() {
        return accountFramework.getPrimary();
    }

    @Override
    public Completable refreshSession() {
        return accountFramework.getSecondary();
    }

    @Override
    public Completable clearCredentials() {
        // andThen means storage is cleared only after the login history update completes without
        // error. Both steps run on the computation scheduler.
        Completable subscribeOn = Completable.fromAction(new LoginHistoryUpdater(this)).andThen(tokenSharedPreferences.clear()).subscribeOn(schedulerProvider.computation());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "Completable.fromAction {\u2026erProvider.computation())");
        return subscribeOn;
    }

    public final TokenData toUserModel(TokenResponse tokenResponse) {
        // Copies access token, token type, expiry, refresh token and scope, in that order, with no
        // conversion.
        return new TokenData(tokenResponse.getAccessToken(), tokenResponse.getTokenType(), tokenResponse.getExpiresIn(), tokenResponse.getRefreshToken(), tokenResponse.getScope());
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Accessor for the secure preferences.
     */
    public static final PreferencesStore2 getSecurePreferences(FrolAccountRepository repository) {
        return repository.securePreferences;
    }

    /**
     * Accessor for {@link #toUserModel(TokenResponse)}.
     */
    public static final TokenData toTokenModel(FrolAccountRepository repository, TokenResponse tokenResponse) {
        return repository.toUserModel(tokenResponse);
    }
}
