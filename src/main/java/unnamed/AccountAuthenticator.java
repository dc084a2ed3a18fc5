/*
 * Wraps the calls of an AccountRepository in RxJava Singles that turn errors into result values,
 * so subscribers get a value for both success and failure. login, logout, register and getToken
 * each run one repository Completable and map its completion to a singleton success object.
 * loginWithCredentials, checkToken and refreshToken start from repository Maybes whose empty case
 * becomes a default value, and they pass errors to a trace consumer before converting them.
 * checkToken hands its expiry value to ExpireDateMapper, which is given this instance.
 * checkTokenExpiry either reports TokenValid or starts refreshToken. The nested abstract classes
 * are result families whose data-carrying members compare by their single field.
 */
package unnamed;

public final class AccountAuthenticator {
    /**
     * Static companion instance; Companion has no fields or methods beyond its two constructors.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Every operation reads from this repository. It is set once in the constructor after a null
     * check, and helpers also read it through access$getAccountRepository$p.
     */
    public final AccountRepository accountRepository;

    /**
     * Emits whatever TokenStatusMapper makes of the value from observeToken, or LoginStarted when
     * observeToken completes without a value. An error first goes to the consumer from
     * ThrowableFactory.createTrace$default and is then turned into a LoginResult by
     * ErrorResultFactory2.
     */
    public final Single<AccountAuthenticator.LoginResult> loginWithCredentials() {
        // toSingle with a default value turns the Maybe's empty case into LoginStarted, so an
        // absent token does not surface as a NoSuchElementException.
        Single loginSingle = this.accountRepository.observeToken().map(TokenStatusMapper.INSTANCE).toSingle(AccountAuthenticator.LoginResult.LoginStarted.INSTANCE);
        Function1 onError = ThrowableFactory.createTrace$default(false, 1, null);
        // Adapts the Kotlin function to an RxJava Consumer. doOnError only observes the error and
        // does not stop it from reaching onErrorReturn.
        Object onErrorConsumer = onError != null?new ConsumerAdapter(onError):onError;
        // doOnError must come before onErrorReturn. In the other order the error would already be
        // replaced by a value, and the trace consumer would never run.
        loginSingle = loginSingle.doOnError((Consumer)onErrorConsumer).onErrorReturn((ThrowingFunction)(ErrorResultFactory2.INSTANCE != null?new FunctionAdapter(ErrorResultFactory2.INSTANCE):ErrorResultFactory2.INSTANCE));
        // Throws, with the given expression text as the message, if the chain is null; the text is
        // only a message and is not evaluated.
        Intrinsics.checkExpressionValueIsNotNull(loginSingle, "accountRepository.getTok\u2026eturn(LoginResult::Error)");
        return loginSingle;
    }

    /**
     * Completion of refreshSession becomes LoginSuccess, and any error becomes the LoginResult
     * built by ErrorResultFactory2. Unlike loginWithCredentials, this method does not pass the
     * error to a trace consumer first.
     */
    public final Single<AccountAuthenticator.LoginResult> login() {
        // The repository's refreshSession opens the sign-in page, and its signOut the
        // registration page; clearCredentials signs out.
        Single loginSingle = this.accountRepository.refreshSession().toSingleDefault(AccountAuthenticator.LoginResult.LoginSuccess.INSTANCE).onErrorReturn((ThrowingFunction)(ErrorResultFactory2.INSTANCE != null?new FunctionAdapter(ErrorResultFactory2.INSTANCE):ErrorResultFactory2.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(loginSingle, "accountRepository.login(\u2026eturn(LoginResult::Error)");
        return loginSingle;
    }

    /**
     * Completion of clearCredentials becomes LogoutSuccess, and an error becomes the result of
     * ErrorWrapFunction. No value is read from the repository.
     */
    public final Single<AccountAuthenticator.LogoutResult> logout() {
        Single logoutSingle = this.accountRepository.clearCredentials().toSingleDefault(AccountAuthenticator.LogoutResult.LogoutSuccess.INSTANCE).onErrorReturn((ThrowingFunction)(ErrorWrapFunction.INSTANCE != null?new FunctionAdapter(ErrorWrapFunction.INSTANCE):ErrorWrapFunction.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(logoutSingle, "accountRepository.logout\u2026turn(LogoutResult::Error)");
        return logoutSingle;
    }

    /**
     * Reads the stored expiry. No stored expiry gives NoExpiry, and ExpireDateMapper then decides the
     * final CheckTokenResult. Errors from any step, including a refresh started by ExpireDateMapper, are
     * handled and then mapped by CheckTokenErrorMapper.
     */
    public final Single<AccountAuthenticator.CheckTokenResult> checkToken() {
        // The value from observeUser goes through ExistingExpiryConstructor. Because flatMap
        // follows toSingle, ExpireDateMapper runs exactly once per subscription, including when
        // the value is NoExpiry.
        Single checkSingle = this.accountRepository.observeUser().map((ThrowingFunction)(ExistingExpiryConstructor.INSTANCE != null?new FunctionAdapter(ExistingExpiryConstructor.INSTANCE):ExistingExpiryConstructor.INSTANCE)).toSingle(AccountAuthenticator.TokenExpiryResult.NoExpiry.INSTANCE).flatMap(new ExpireDateMapper(this));
        Function1 onError = ThrowableFactory.createTrace$default(false, 1, null);
        Object onErrorConsumer = onError != null?new ConsumerAdapter(onError):onError;
        // Same order as in loginWithCredentials: the trace consumer sees the error before
        // CheckTokenErrorMapper replaces it. Failures inside refreshToken's own chain are already
        // converted to RefreshTokenError values there.
        checkSingle = checkSingle.doOnError((Consumer)onErrorConsumer).onErrorReturn((ThrowingFunction)(CheckTokenErrorMapper.INSTANCE != null?new FunctionAdapter(CheckTokenErrorMapper.INSTANCE):CheckTokenErrorMapper.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(checkSingle, "accountRepository.getTok\u2026(CheckTokenResult::Error)");
        return checkSingle;
    }

    /**
     * Compares the current local time with date. If now is strictly later, the token counts as
     * expired and refreshToken starts; otherwise the result is TokenValid. Example: with date
     * 10:00, a now of 10:01 gives refreshToken(), while a now of exactly 10:00 compares as 0 and
     * gives TokenValid. now() is read when this method is called, not when the Single is
     * subscribed.
     */
    public final Single<AccountAuthenticator.CheckTokenResult> checkTokenExpiry(LocalDateTime2 date) {
        Single result;
        // java.time.LocalDateTime.now() uses the system default time zone, so date has to be in
        // that same local frame for the comparison to hold.
        if(new LocalDateTime2(java.time.LocalDateTime.now()).compareTo(date) > 0) {
            result = this.refreshToken();
        } else {
            // Single.just holds the singleton, so every subscription gets the same TokenValid
            // instance.
            result = Single.just(AccountAuthenticator.CheckTokenResult.TokenValid.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(result, "Single.just(CheckTokenResult.TokenValid)");
        }

        return result;
    }

    /**
     * Reads the stored refresh token through observeRefreshToken and LocalTokenMapper, with
     * NoToken as the value when nothing is stored. It hands the LocalTokenResult to
     * TokenRefresher, which returns a Completable. Completion of that Completable becomes
     * TokenRefreshed. Any error first goes to the trace consumer and then becomes the
     * RefreshTokenErrorMapper result.
     */
    public final Single<AccountAuthenticator.CheckTokenResult> refreshToken() {
        // flatMapCompletable discards the value, and success is signalled only by the Completable
        // that TokenRefresher returns, so what happens for NoToken depends entirely on
        // TokenRefresher.
        Single refreshSingle = this.accountRepository.observeRefreshToken().map((ThrowingFunction)(LocalTokenMapper.INSTANCE != null?new FunctionAdapter(LocalTokenMapper.INSTANCE):LocalTokenMapper.INSTANCE)).toSingle(AccountAuthenticator.LocalTokenResult.NoToken.INSTANCE).flatMapCompletable(new TokenRefresher<>(this)).toSingleDefault(AccountAuthenticator.CheckTokenResult.TokenRefreshed.INSTANCE);
        Function1 onError = ThrowableFactory.createTrace$default(false, 1, null);
        Object onErrorConsumer = onError != null?new ConsumerAdapter(onError):onError;
        refreshSingle = refreshSingle.doOnError((Consumer)onErrorConsumer).onErrorReturn((ThrowingFunction)(RefreshTokenErrorMapper.INSTANCE != null?new FunctionAdapter(RefreshTokenErrorMapper.INSTANCE):RefreshTokenErrorMapper.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(refreshSingle, "accountRepository\n      \u2026esult::RefreshTokenError)");
        return refreshSingle;
    }

    /**
     * Completion of signOut becomes RegisterSuccess. An error becomes the RegisterErrorMapper
     * result without passing through a trace consumer.
     */
    public final Single<AccountAuthenticator.RegisterResult> register() {
        Single registerSingle = this.accountRepository.signOut().toSingleDefault(AccountAuthenticator.RegisterResult.RegisterSuccess.INSTANCE).onErrorReturn((ThrowingFunction)(RegisterErrorMapper.INSTANCE != null?new FunctionAdapter(RegisterErrorMapper.INSTANCE):RegisterErrorMapper.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(registerSingle, "accountRepository.regist\u2026rn(RegisterResult::Error)");
        return registerSingle;
    }

    /**
     * Hands code to signIn and reports only completion or failure: GetTokenSuccess when it
     * completes, otherwise the ErrorResultMapper result.
     */
    public final Single<AccountAuthenticator.GetTokenResult> getToken(String code) {
        // A null code throws here at call time, before any Single is built, so that failure is not
        // delivered as a GetTokenError.
        Intrinsics.checkParameterIsNotNull(code, "code");
        Single tokenSingle = this.accountRepository.signIn(code).toSingleDefault(AccountAuthenticator.GetTokenResult.GetTokenSuccess.INSTANCE).onErrorReturn((ThrowingFunction)(ErrorResultMapper.INSTANCE != null?new FunctionAdapter(ErrorResultMapper.INSTANCE):ErrorResultMapper.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(tokenSingle, "accountRepository.getTok\u2026rn(GetTokenResult::Error)");
        return tokenSingle;
    }

    /**
     * A null repository is rejected here, so later methods can use the field without a null check.
     */
    public AccountAuthenticator(AccountRepository accountRepository) {
        Intrinsics.checkParameterIsNotNull(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
    }

    /**
     * Static accessor so that helper classes such as ExpireDateMapper and TokenRefresher can reach the
     * private state.
     */
    public static final AccountRepository access$getAccountRepository$p(AccountAuthenticator $this) {
        return $this.accountRepository;
    }

    /**
     * Lets ExpireDateMapper run the expiry comparison on a date it has read.
     */
    public static final Single checkTokenExpiryOf(AccountAuthenticator $this, LocalDateTime2 date) {
        return $this.checkTokenExpiry(date);
    }

    /**
     * Empty companion; the marker overload only forwards to the no-argument constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Outcome of register(): the shared RegisterSuccess, or a RegisterError for each failure. The
     * nested subclasses call super(null), which resolves to the DefaultConstructorMarker
     * constructor, and that constructor forwards to the no-argument one.
     */
    public abstract static class RegisterResult {
        public RegisterResult() {
        }

        public RegisterResult(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Holds the Throwable that register() converted. Like CheckTokenError and
         * RefreshTokenError it has no getter, so readers use the public field.
         */
        public static final class RegisterError extends AccountAuthenticator.RegisterResult {
            public final Throwable throwable;

            /**
             * Two errors are equal when their throwables are equal. Throwable does not override
             * equals, so unless a subclass does, two separately thrown errors with the same
             * message are not equal.
             */
            public boolean equals(Object o) {
                if(this != o) {
                    if(o instanceof AccountAuthenticator.RegisterResult.RegisterError) {
                        AccountAuthenticator.RegisterResult.RegisterError other = (AccountAuthenticator.RegisterResult.RegisterError)o;
                        if(Intrinsics.areEqual(this.throwable, other.throwable)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            /**
             * Hashes the same field that equals compares. The constructor rejects null, so the
             * field is never null after construction.
             */
            public int hashCode() {
                Throwable value = this.throwable;
                return value != null?value.hashCode():0;
            }

            /**
             * Prints Error(...) without the class name, the same text that LogoutError,
             * GetTokenError, LoginError and CheckTokenError print, so the text alone does not tell
             * which operation failed.
             */
            public String toString() {
                return "Error(throwable=" + this.throwable + ")";
            }

            public RegisterError(Throwable throwable) {
                super(null);
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                this.throwable = throwable;
            }
        }

        public static final class RegisterSuccess extends AccountAuthenticator.RegisterResult {
            /**
             * Single shared instance created in the static initializer. equals is not overridden,
             * so comparisons rely on identity with INSTANCE.
             */
            public static final AccountAuthenticator.RegisterResult.RegisterSuccess INSTANCE;

            static {
                AccountAuthenticator.RegisterResult.RegisterSuccess instance = new AccountAuthenticator.RegisterResult.RegisterSuccess();
                INSTANCE = instance;
            }

            public RegisterSuccess() {
                super(null);
            }
        }
    }

    /**
     * Outcome of logout(): LogoutSuccess, or a LogoutError that holds the Throwable and exposes it
     * through getThrowable.
     */
    public abstract static class LogoutResult {
        public LogoutResult() {
        }

        public LogoutResult(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public static final class LogoutError extends AccountAuthenticator.LogoutResult {
            public final Throwable throwable;

            public final Throwable getThrowable() {
                return this.throwable;
            }

            public boolean equals(Object o) {
                if(this != o) {
                    if(o instanceof AccountAuthenticator.LogoutResult.LogoutError) {
                        AccountAuthenticator.LogoutResult.LogoutError other = (AccountAuthenticator.LogoutResult.LogoutError)o;
                        if(Intrinsics.areEqual(this.throwable, other.throwable)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            public int hashCode() {
                Throwable value = this.throwable;
                return value != null?value.hashCode():0;
            }

            public String toString() {
                return "Error(throwable=" + this.throwable + ")";
            }

            public LogoutError(Throwable throwable) {
                super(null);
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                this.throwable = throwable;
            }
        }

        public static final class LogoutSuccess extends AccountAuthenticator.LogoutResult {
            public static final AccountAuthenticator.LogoutResult.LogoutSuccess INSTANCE;

            static {
                AccountAuthenticator.LogoutResult.LogoutSuccess instance = new AccountAuthenticator.LogoutResult.LogoutSuccess();
                INSTANCE = instance;
            }

            public LogoutSuccess() {
                super(null);
            }
        }
    }

    /**
     * Outcome of getToken(code). GetTokenSuccess only says that signIn completed and carries no
     * data; GetTokenError holds the failure.
     */
    public abstract static class GetTokenResult {
        public GetTokenResult() {
        }

        public GetTokenResult(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public static final class GetTokenError extends AccountAuthenticator.GetTokenResult {
            public final Throwable throwable;

            public final Throwable getThrowable() {
                return this.throwable;
            }

            public boolean equals(Object o) {
                if(this != o) {
                    if(o instanceof AccountAuthenticator.GetTokenResult.GetTokenError) {
                        AccountAuthenticator.GetTokenResult.GetTokenError other = (AccountAuthenticator.GetTokenResult.GetTokenError)o;
                        if(Intrinsics.areEqual(this.throwable, other.throwable)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            public int hashCode() {
                Throwable value = this.throwable;
                return value != null?value.hashCode():0;
            }

            public String toString() {
                return "Error(throwable=" + this.throwable + ")";
            }

            public GetTokenError(Throwable throwable) {
                super(null);
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                this.throwable = throwable;
            }
        }

        public static final class GetTokenSuccess extends AccountAuthenticator.GetTokenResult {
            public static final AccountAuthenticator.GetTokenResult.GetTokenSuccess INSTANCE;

            static {
                AccountAuthenticator.GetTokenResult.GetTokenSuccess instance = new AccountAuthenticator.GetTokenResult.GetTokenSuccess();
                INSTANCE = instance;
            }

            public GetTokenSuccess() {
                super(null);
            }
        }
    }

    /**
     * Outcomes of loginWithCredentials() and login(). login() yields LoginSuccess on completion.
     * loginWithCredentials() yields LoginStarted when observeToken is empty, or whatever
     * TokenStatusMapper returns.
     */
    public abstract static class LoginResult {
        public LoginResult() {
        }

        public LoginResult(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public static final class LoginSuccess extends AccountAuthenticator.LoginResult {
            public static final AccountAuthenticator.LoginResult.LoginSuccess INSTANCE;

            static {
                AccountAuthenticator.LoginResult.LoginSuccess instance = new AccountAuthenticator.LoginResult.LoginSuccess();
                INSTANCE = instance;
            }

            public LoginSuccess() {
                super(null);
            }
        }

        public static final class LoginIdle extends AccountAuthenticator.LoginResult {
            public static final AccountAuthenticator.LoginResult.LoginIdle INSTANCE;

            static {
                AccountAuthenticator.LoginResult.LoginIdle instance = new AccountAuthenticator.LoginResult.LoginIdle();
                INSTANCE = instance;
            }

            public LoginIdle() {
                super(null);
            }
        }

        public static final class LoginStarted extends AccountAuthenticator.LoginResult {
            public static final AccountAuthenticator.LoginResult.LoginStarted INSTANCE;

            static {
                AccountAuthenticator.LoginResult.LoginStarted instance = new AccountAuthenticator.LoginResult.LoginStarted();
                INSTANCE = instance;
            }

            public LoginStarted() {
                super(null);
            }
        }

        /**
         * Equality, hashing and text follow the same rules as RegisterError.
         */
        public static final class LoginError extends AccountAuthenticator.LoginResult {
            public final Throwable throwable;

            public final Throwable getThrowable() {
                return this.throwable;
            }

            public boolean equals(Object o) {
                if(this != o) {
                    if(o instanceof AccountAuthenticator.LoginResult.LoginError) {
                        AccountAuthenticator.LoginResult.LoginError other = (AccountAuthenticator.LoginResult.LoginError)o;
                        if(Intrinsics.areEqual(this.throwable, other.throwable)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            public int hashCode() {
                Throwable value = this.throwable;
                return value != null?value.hashCode():0;
            }

            public String toString() {
                return "Error(throwable=" + this.throwable + ")";
            }

            public LoginError(Throwable throwable) {
                super(null);
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                this.throwable = throwable;
            }
        }
    }

    /**
     * Outcomes of checkToken, checkTokenExpiry and refreshToken: TokenValid, TokenRefreshed, and
     * two error types that keep the failing Throwable.
     */
    public abstract static class CheckTokenResult {
        public CheckTokenResult() {
        }

        public CheckTokenResult(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public static final class CheckTokenError extends AccountAuthenticator.CheckTokenResult {
            public final Throwable throwable;

            public boolean equals(Object o) {
                if(this != o) {
                    if(o instanceof AccountAuthenticator.CheckTokenResult.CheckTokenError) {
                        AccountAuthenticator.CheckTokenResult.CheckTokenError other = (AccountAuthenticator.CheckTokenResult.CheckTokenError)o;
                        if(Intrinsics.areEqual(this.throwable, other.throwable)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            public int hashCode() {
                Throwable value = this.throwable;
                return value != null?value.hashCode():0;
            }

            public String toString() {
                return "Error(throwable=" + this.throwable + ")";
            }

            public CheckTokenError(Throwable throwable) {
                super(null);
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                this.throwable = throwable;
            }
        }

        /**
         * Emitted by refreshToken only after the Completable from TokenRefresher completes.
         */
        public static final class TokenRefreshed extends AccountAuthenticator.CheckTokenResult {
            public static final AccountAuthenticator.CheckTokenResult.TokenRefreshed INSTANCE;

            static {
                AccountAuthenticator.CheckTokenResult.TokenRefreshed instance = new AccountAuthenticator.CheckTokenResult.TokenRefreshed();
                INSTANCE = instance;
            }

            public TokenRefreshed() {
                super(null);
            }
        }

        /**
         * Emitted by checkTokenExpiry when now is at or before the given date.
         */
        public static final class TokenValid extends AccountAuthenticator.CheckTokenResult {
            public static final AccountAuthenticator.CheckTokenResult.TokenValid INSTANCE;

            static {
                AccountAuthenticator.CheckTokenResult.TokenValid instance = new AccountAuthenticator.CheckTokenResult.TokenValid();
                INSTANCE = instance;
            }

            public TokenValid() {
                super(null);
            }
        }

        /**
         * Unlike the other error types, its toString prints its own name instead of plain
         * Error(...).
         */
        public static final class RefreshTokenError extends AccountAuthenticator.CheckTokenResult {
            public final Throwable throwable;

            public boolean equals(Object o) {
                if(this != o) {
                    if(o instanceof AccountAuthenticator.CheckTokenResult.RefreshTokenError) {
                        AccountAuthenticator.CheckTokenResult.RefreshTokenError other = (AccountAuthenticator.CheckTokenResult.RefreshTokenError)o;
                        if(Intrinsics.areEqual(this.throwable, other.throwable)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            public int hashCode() {
                Throwable value = this.throwable;
                return value != null?value.hashCode():0;
            }

            public String toString() {
                return "RefreshTokenError(throwable=" + this.throwable + ")";
            }

            public RefreshTokenError(Throwable throwable) {
                super(null);
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                this.throwable = throwable;
            }
        }
    }

    /**
     * Intermediate value inside checkToken: NoExpiry when observeUser is empty, otherwise whatever
     * ExistingExpiryConstructor produces.
     */
    public abstract static class TokenExpiryResult {
        public TokenExpiryResult() {
        }

        public TokenExpiryResult(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public static final class NoExpiry extends AccountAuthenticator.TokenExpiryResult {
            public static final AccountAuthenticator.TokenExpiryResult.NoExpiry INSTANCE;

            static {
                AccountAuthenticator.TokenExpiryResult.NoExpiry instance = new AccountAuthenticator.TokenExpiryResult.NoExpiry();
                INSTANCE = instance;
            }

            public NoExpiry() {
                super(null);
            }
        }

        public static final class ExistingExpiry extends AccountAuthenticator.TokenExpiryResult {
            /**
             * Non-null, checked in the constructor; the same kind of value that checkTokenExpiry
             * compares against now.
             */
            public final LocalDateTime2 date;

            public final LocalDateTime2 getDate() {
                return this.date;
            }

            public boolean equals(Object o) {
                if(this != o) {
                    if(o instanceof AccountAuthenticator.TokenExpiryResult.ExistingExpiry) {
                        AccountAuthenticator.TokenExpiryResult.ExistingExpiry other = (AccountAuthenticator.TokenExpiryResult.ExistingExpiry)o;
                        if(Intrinsics.areEqual(this.date, other.date)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            public int hashCode() {
                LocalDateTime2 value = this.date;
                return value != null?value.hashCode():0;
            }

            public String toString() {
                // Prints Exist(date=...), the same prefix that ExistingToken uses.
                return "Exist(date=" + this.date + ")";
            }

            public ExistingExpiry(LocalDateTime2 date) {
                super(null);
                Intrinsics.checkParameterIsNotNull(date, "date");
                this.date = date;
            }
        }
    }

    /**
     * Intermediate value inside refreshToken: NoToken when observeRefreshToken is empty, otherwise
     * the LocalTokenMapper result that is handed to TokenRefresher.
     */
    public abstract static class LocalTokenResult {
        public LocalTokenResult() {
        }

        public LocalTokenResult(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public static final class NoToken extends AccountAuthenticator.LocalTokenResult {
            public static final AccountAuthenticator.LocalTokenResult.NoToken INSTANCE;

            static {
                AccountAuthenticator.LocalTokenResult.NoToken instance = new AccountAuthenticator.LocalTokenResult.NoToken();
                INSTANCE = instance;
            }

            public NoToken() {
                super(null);
            }
        }

        public static final class ExistingToken extends AccountAuthenticator.LocalTokenResult {
            /**
             * Non-null, checked in the constructor; toString prints the token in full.
             */
            public final String token;

            public final String getToken() {
                return this.token;
            }

            public boolean equals(Object o) {
                if(this != o) {
                    if(o instanceof AccountAuthenticator.LocalTokenResult.ExistingToken) {
                        AccountAuthenticator.LocalTokenResult.ExistingToken other = (AccountAuthenticator.LocalTokenResult.ExistingToken)o;
                        if(Intrinsics.areEqual(this.token, other.token)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            public int hashCode() {
                String value = this.token;
                return value != null?value.hashCode():0;
            }

            public String toString() {
                return "Exist(token=" + this.token + ")";
            }

            public ExistingToken(String token) {
                super(null);
                Intrinsics.checkParameterIsNotNull(token, "token");
                this.token = token;
            }
        }
    }
}
