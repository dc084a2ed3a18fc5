/*
 * Builds the user streams so a screen can render each step. checkUser emits progress markers and
 * then the results CheckUserFunction derives from observeUsers. getUserResults expands those
 * results through UserResultsFunction and puts GetUserStarted in front. observeUser maps each user
 * with UserConstructor after ObserveUserStarted. On the error paths the error is logged through a
 * trace consumer and then replaced by a stream or a value from a resume function or an error
 * mapper.
 */
package unnamed;

/**
 * Loads the user and the licenses from the {@link UserDataService} and reports the progress as
 * {@link CheckUserResult} and {@link LicenseResult} values.
 */
public final class UserInteractor {

    public final UserDataService userRepository;

    public UserInteractor(UserDataService userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    /**
     * Static accessors for code outside this class.
     */
    public static final Observable<CheckUserResult> getUserFlow(UserInteractor interactor) {
        return interactor.getUserResults();
    }

    public static final UserDataService getUserRepository(UserInteractor interactor) {
        return interactor.userRepository;
    }

    public final Observable<CheckUserResult> checkUser() {
        // startWith prepends, so the call written last comes out first. Subscribers get
        // CheckUserStarted, then CheckUserIdle, then the results that CheckUserFunction builds
        // from the single value of observeUsers.
        Observable result = this.userRepository.observeUsers().flatMapObservable(new FunctionAdapter8(new CheckUserFunction(this.userRepository))).startWith(Observable.just(CheckUserResult.CheckUserIdle.INSTANCE)).startWith(CheckUserResult.CheckUserStarted.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(result, "userRepository.checkUser…(Result.CheckUserStarted)");
        return result;
    }

    public final Observable<CheckUserResult> observeUser() {
        Observable<User> users = this.userRepository.observeUser();
        UserConstructor userMapper = UserConstructor.INSTANCE;
        // FunctionAdapter8 adapts UserConstructor to a ThrowingFunction. ObserveUserStarted is
        // emitted before any mapped user.
        Observable result = users.map((ThrowingFunction) (userMapper != null ? new FunctionAdapter8(userMapper) : userMapper)).startWith(CheckUserResult.ObserveUserStarted.INSTANCE);
        // The trace logs an error (a Throwable) on its way to the mapping below.
        Function1 errorTrace = ThrowableFactory.createTrace$default(false, 1, null);
        // The order matters: onErrorResumeNext comes first, so GetUserResultMapper gets the first
        // chance to replace an error with a stream. onErrorReturn only catches a failure of that
        // replacement and turns it into one final value through ErrorResultFunction.
        result = result.doOnError((Consumer) (errorTrace != null ? new FunctionConsumer(errorTrace) : errorTrace)).onErrorResumeNext(new GetUserResultMapper<>(this));
        ErrorResultFunction errorMapper = ErrorResultFunction.INSTANCE;
        result = result.onErrorReturn((ThrowingFunction) (errorMapper != null ? new FunctionAdapter8(errorMapper) : errorMapper));
        Intrinsics.checkNotNullExpressionValue(result, "userRepository.observeUs…rrorReturn(Result::Error)");
        return result;
    }

    public final Observable<CheckUserResult> getUserResults() {
        // UserResultsFunction expands each checkUser result. An error from checkUser or from those
        // inner streams goes to ThrowableRecoveryFunction, which supplies a replacement stream.
        Observable result = this.checkUser().flatMap(new UserResultsFunction<>(this)).onErrorResumeNext(new ThrowableRecoveryFunction<>(this));
        Function1 errorTrace = ThrowableFactory.createTrace$default(false, 1, null);
        // This trace sees only errors that escape the recovery stream. GetUserStarted is
        // prepended, so every subscription opens with it before anything from checkUser.
        result = result.doOnError((Consumer) (errorTrace != null ? new FunctionConsumer(errorTrace) : errorTrace)).startWith(CheckUserResult.GetUserStarted.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(result, "checkUser()\n            …th(Result.GetUserStarted)");
        return result;
    }

    public final Single<LicenseResult> licenses() {
        // Errors become a value through ErrorWrapper2, so this Single does not fail unless that
        // mapping throws. The trace logs the error first.
        Single result = this.userRepository.licenses().map(LicenseStatusMapper.INSTANCE);
        Function1 errorTrace = ThrowableFactory.createTrace$default(false, 1, null);
        result = result.doOnError((Consumer) (errorTrace != null ? new FunctionConsumer(errorTrace) : errorTrace));
        ErrorWrapper2 errorMapper = ErrorWrapper2.INSTANCE;
        ThrowingFunction function = (ThrowingFunction) (errorMapper != null ? new FunctionAdapter8(errorMapper) : errorMapper);
        result = result.onErrorReturn(function);
        Intrinsics.checkNotNullExpressionValue(result, "userRepository.licenses(…Return(CorpResult::Error)");
        return result;
    }


    /**
     * Result type for the license load: LicensesLoaded and LicensesLoading are shared singletons,
     * and LicensesFailed carries the throwable. The marker constructor only delegates to the
     * no-argument one.
     */
    public abstract static class LicenseResult {
        public LicenseResult() {
        }

        public LicenseResult(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static final class LicensesLoaded extends LicenseResult {
            public static final LicensesLoaded INSTANCE;

            public LicensesLoaded() {
                super(null);
            }

            static {
                // Created once in the static initializer, so every use shares this instance and
                // identity comparison works.
                LicensesLoaded instance = new LicensesLoaded();
                INSTANCE = instance;
            }
        }

        public static final class LicensesLoading extends LicenseResult {
            public static final LicensesLoading INSTANCE;

            public LicensesLoading() {
                super(null);
            }

            static {
                LicensesLoading instance = new LicensesLoading();
                INSTANCE = instance;
            }
        }

        public static final class LicensesFailed extends LicenseResult {
            public final Throwable throwable;

            public LicensesFailed(Throwable throwable) {
                super(null);
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            /**
             * Two failures are equal only when they hold equal throwables. Since Throwable does
             * not override equals, in practice that means the same instance.
             */
            @Override
            public boolean equals(Object object) {
                if (this != object) {
                    if (object instanceof LicensesFailed) {
                        LicensesFailed other = (LicensesFailed) object;
                        if (Intrinsics.areEqual(this.throwable, other.throwable)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                Throwable value = this.throwable;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public String toString() {
                // Prints as Error(...) rather than by its class name.
                return "Error(throwable=" + this.throwable + ")";
            }
        }
    }

    /**
     * States of the user flow: four singleton progress markers, GetUserSuccess carrying the user,
     * and GetUserError and ErrorResult carrying a throwable.
     */
    public abstract static class CheckUserResult {
        public CheckUserResult() {
        }

        public CheckUserResult(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static final class CheckUserIdle extends CheckUserResult {
            public static final CheckUserIdle INSTANCE;

            public CheckUserIdle() {
                super((DefaultConstructorMarker) null);
            }

            static {
                // Created once in the static initializer; each progress marker below follows the
                // same singleton pattern.
                CheckUserIdle instance = new CheckUserIdle();
                INSTANCE = instance;
            }
        }

        public static final class CheckUserStarted extends CheckUserResult {
            public static final CheckUserStarted INSTANCE;

            public CheckUserStarted() {
                super((DefaultConstructorMarker) null);
            }

            static {
                CheckUserStarted instance = new CheckUserStarted();
                INSTANCE = instance;
            }
        }

        public static final class GetUserStarted extends CheckUserResult {
            public static final GetUserStarted INSTANCE;

            public GetUserStarted() {
                super((DefaultConstructorMarker) null);
            }

            static {
                GetUserStarted instance = new GetUserStarted();
                INSTANCE = instance;
            }
        }

        public static final class ObserveUserStarted extends CheckUserResult {
            public static final ObserveUserStarted INSTANCE;

            public ObserveUserStarted() {
                super((DefaultConstructorMarker) null);
            }

            static {
                ObserveUserStarted instance = new ObserveUserStarted();
                INSTANCE = instance;
            }
        }

        public static final class GetUserSuccess extends CheckUserResult {
            public final User user;

            public final User getUser() {
                return this.user;
            }

            public GetUserSuccess(User user) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(user, "user");
                this.user = user;
            }

            /**
             * Equality follows User.equals, so two successes holding equal users compare equal.
             */
            @Override
            public boolean equals(Object object) {
                if (this != object) {
                    if (object instanceof GetUserSuccess) {
                        GetUserSuccess other = (GetUserSuccess) object;
                        if (Intrinsics.areEqual(this.user, other.user)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                User value = this.user;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public String toString() {
                // The printed name is GetUserResult, not the class name.
                return "GetUserResult(user=" + this.user + ")";
            }
        }

        public static final class GetUserError extends CheckUserResult {
            public final Throwable throwable;

            public final Throwable getThrowable() {
                return this.throwable;
            }

            public GetUserError(Throwable throwable) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            /**
             * As with LicensesFailed, equality depends on the throwables, which in practice means
             * the same instance.
             */
            @Override
            public boolean equals(Object object) {
                if (this != object) {
                    if (object instanceof GetUserError) {
                        GetUserError other = (GetUserError) object;
                        if (Intrinsics.areEqual(this.throwable, other.throwable)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                Throwable value = this.throwable;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "GetUserError(throwable=" + this.throwable + ")";
            }
        }

        /**
         * Has the same shape as GetUserError but is a distinct type, so the two never compare
         * equal even with the same throwable.
         */
        public static final class ErrorResult extends CheckUserResult {
            public final Throwable throwable;

            public final Throwable getThrowable() {
                return this.throwable;
            }

            public ErrorResult(Throwable throwable) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object object) {
                if (this != object) {
                    if (object instanceof ErrorResult) {
                        ErrorResult other = (ErrorResult) object;
                        if (Intrinsics.areEqual(this.throwable, other.throwable)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                Throwable value = this.throwable;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public String toString() {
                // Prints the same text as LicensesFailed.toString, so a log line alone does not
                // tell the two apart.
                return "Error(throwable=" + this.throwable + ")";
            }
        }
    }

}
