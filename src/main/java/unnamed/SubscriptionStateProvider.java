/*
 * Turns the user repository's profile and balance streams into Singles that replace upstream
 * errors with values. observeBalance yields a SubscriptionState and observeBalanceUpdate a
 * BalanceUpdateState, and in both any error is first passed to a tracing consumer and then mapped
 * to a result. The date rule in toSubscriptionState decides between Subscribed and NotSubscribed,
 * and BalanceState marks whether a profile was present. observeReminder only forwards to the
 * reminder repository. The provider keeps no state beyond its two repositories, so its methods may
 * be called in any order.
 */
package unnamed;

public final class SubscriptionStateProvider {
    /**
     * Both repositories are required non-null by the constructor and never reassigned.
     * observeReminder uses the reminder repository, and the other two observe methods use
     * userRepository.
     */
    public final CorpLicenseReminderRepository corpLicenseEndReminderRepository;
    public final UserDataService userRepository;

    public SubscriptionStateProvider(UserDataService userRepository, CorpLicenseReminderRepository corpLicenseEndReminderRepository) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(corpLicenseEndReminderRepository, "corpLicenseEndReminderRepository");
        this.userRepository = userRepository;
        this.corpLicenseEndReminderRepository = corpLicenseEndReminderRepository;
    }

    /**
     * Static forwarder that takes the provider explicitly, so code holding a provider and a
     * Balance gets exactly the same mapping as toSubscriptionState.
     */
    public static final SubscriptionState access$toSubscriptionState(SubscriptionStateProvider provider, Balance balance) {
        return provider.toSubscriptionState(balance);
    }

    /**
     * Reads the profile Maybe and maps its value. When the Maybe completes empty it falls back to
     * BalanceState.Missing, so an absent profile still produces a result. BalanceMapper, built
     * with this provider, then turns that value into a SubscriptionState.
     */
    public final Single<SubscriptionState> observeBalance() {
        Maybe<Balance> profile = this.userRepository.getProfile();
        UserBalanceConstructor instance = UserBalanceConstructor.instance;
        Object obj = instance;
        // The Kotlin function singleton is wrapped in FunctionAdapter to fit the ThrowingFunction
        // type that map expects; the same wrapping is repeated for each function passed to an Rx
        // operator below.
        if (instance != null) {
            obj = new FunctionAdapter(instance);
        }
        Single<SubscriptionState> singleOrError = profile.map((ThrowingFunction) obj).toSingle(BalanceState.Missing.INSTANCE).map(new BalanceMapper<>(this));
        // Builds the tracing function with its default arguments, and ConsumerAdapter makes it
        // usable as the doOnError callback.
        Function1 createTrace = ThrowableFactory.createTrace$default(false, 1, null);
        Object obj2 = createTrace;
        if (createTrace != null) {
            obj2 = new ConsumerAdapter(createTrace);
        }
        // doOnError only observes the error and passes it on unchanged, so the trace runs before
        // onErrorReturn replaces the error with a value. Swapping the two operators would keep
        // errors from ever being traced.
        Single<SubscriptionState> loggedSingle = singleOrError.doOnError((Consumer) obj2);
        SubscribeResultErrorMapper instance2 = SubscribeResultErrorMapper.instance;
        Object obj3 = instance2;
        if (instance2 != null) {
            obj3 = new FunctionAdapter(instance2);
        }
        // Any upstream error, whether from getProfile, the mapping step or BalanceMapper, is
        // replaced by the value SubscribeResultErrorMapper builds from the Throwable, so
        // subscribers see a success signal carrying that value.
        Single<SubscriptionState> result = loggedSingle.onErrorReturn((ThrowingFunction) obj3);
        Intrinsics.checkExpressionValueIsNotNull(result, "userRepository.cachedBal…n(SubscribeResult::Error)");
        return result;
    }

    public final Completable observeReminder() {
        // Saves a reminder state of false through the repository and returns that Completable
        // directly, with no tracing or error mapping, so its errors reach the subscriber
        // unchanged.
        return this.corpLicenseEndReminderRepository.saveReminderState(false);
    }

    public final Single<BalanceUpdateState> observeBalanceUpdate() {
        // ignoreElement drops the fetched balance and keeps only completion or error, and
        // toSingleDefault turns completion into Success, so callers learn only whether the update
        // finished, not the new balance.
        final Single<BalanceUpdateState> single = this.userRepository.balance().ignoreElement().toSingleDefault((BalanceUpdateState) BalanceUpdateState.Success.INSTANCE);
        Function1 createTrace = ThrowableFactory.createTrace$default(false, 1, null);
        Object obj = createTrace;
        if (createTrace != null) {
            obj = new ConsumerAdapter(createTrace);
        }
        // Errors are traced first and then mapped by ThrowableToErrorMapper to a
        // BalanceUpdateState value, in the same order as in observeBalance.
        Single<BalanceUpdateState> loggedSingle = single.doOnError((Consumer) obj);
        ThrowableToErrorMapper instance = ThrowableToErrorMapper.instance;
        Object obj2 = instance;
        if (instance != null) {
            obj2 = new FunctionAdapter(instance);
        }
        Single<BalanceUpdateState> result = loggedSingle.onErrorReturn((ThrowingFunction) obj2);
        Intrinsics.checkExpressionValueIsNotNull(result, "userRepository.balance()…UpdateStateResult::Error)");
        return result;
    }

    /**
     * A null expiration date means not subscribed. Otherwise the user is subscribed only when the
     * date is strictly after now, so a date equal to it counts as expired.
     */
    public final SubscriptionState toSubscriptionState(Balance balance) {
        SubscriptionState subscriptionState;
        LocalDateTime2 expirationDate = balance.getExpirationDate();
        if (expirationDate == null) {
            return SubscriptionState.NotSubscribed.INSTANCE;
        }
        // Now is read from the system clock in the default time zone on each call, so the same
        // Balance can map to Subscribed at first and to NotSubscribed later. Example: an
        // expiration one second ahead gives Subscribed, and one a second in the past gives
        // NotSubscribed.
        if (expirationDate.compareTo(new LocalDateTime2(java.time.LocalDateTime.now())) > 0) {
            subscriptionState = new SubscriptionState.Subscribed(expirationDate);
        } else {
            subscriptionState = SubscriptionState.NotSubscribed.INSTANCE;
        }
        if (subscriptionState == null) {
            return SubscriptionState.NotSubscribed.INSTANCE;
        }
        return subscriptionState;
    }

    /**
     * Outcome type for observeBalanceUpdate, which emits the Success singleton on completion.
     * Failure wraps a required non-null Throwable.
     */
    public abstract static class BalanceUpdateState {

        public static final class Success extends BalanceUpdateState {
            public static final Success INSTANCE = new Success();

            public Success() {
                super(null);
            }
        }

        public static final class Failure extends BalanceUpdateState {
            public final Throwable throwable;

            public Failure(Throwable throwable) {
                super(null);
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                this.throwable = throwable;
            }

            public final Throwable getThrowable() {
                return this.throwable;
            }

            /**
             * Two Failures are equal when their throwables are equal; Throwable.equals is identity
             * unless overridden, so separate errors with the same message differ.
             */
            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    return (other instanceof Failure) && Intrinsics.areEqual(this.throwable, ((Failure) other).throwable);
                }
                return true;
            }

            @Override
            public int hashCode() {
                Throwable th = this.throwable;
                if (th != null) {
                    return th.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                return "Error(throwable=" + this.throwable + ")";
            }
        }

        public BalanceUpdateState() {
        }

        public BalanceUpdateState(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Package-private intermediate state between the profile lookup and the SubscriptionState
     * mapping. Missing is the value used when the profile Maybe is empty, and Existing holds a
     * required non-null Balance.
     */
    abstract static class BalanceState {

        public static final class Existing extends BalanceState {
            public final Balance balance;

            public Existing(Balance balance) {
                super(null);
                Intrinsics.checkParameterIsNotNull(balance, "balance");
                this.balance = balance;
            }

            public final Balance getBalance() {
                return this.balance;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    // Equality and hashing follow the wrapped Balance, so two Existing values
                    // match exactly when their balances are equal.
                    return (other instanceof Existing) && Intrinsics.areEqual(this.balance, ((Existing) other).balance);
                }
                return true;
            }

            @Override
            public int hashCode() {
                Balance balance2 = this.balance;
                if (balance2 != null) {
                    return balance2.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                return "Exist(balance=" + this.balance + ")";
            }
        }

        public static final class Missing extends BalanceState {
            /**
             * A shared singleton, so every Missing value is the same object and can be compared by
             * reference.
             */
            public static final Missing INSTANCE = new Missing();

            public Missing() {
                super(null);
            }
        }

        public BalanceState() {
        }

        public BalanceState(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Final answer of observeBalance. Subscribed holds a future expiration date, NotSubscribed
     * covers a missing or past date, and Error wraps a failure such as the ones ErrorMapper
     * builds.
     */
    public abstract static class SubscriptionState {

        public static final class Subscribed extends SubscriptionState {
            public final LocalDateTime2 expirationDate;

            public Subscribed(LocalDateTime2 expirationDate) {
                super(null);
                // A null date is rejected here; toSubscriptionState only constructs Subscribed
                // after its own null check.
                Intrinsics.checkParameterIsNotNull(expirationDate, "expirationDate");
                this.expirationDate = expirationDate;
            }

            public final LocalDateTime2 getExpirationDate() {
                return this.expirationDate;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    return (other instanceof Subscribed) && Intrinsics.areEqual(this.expirationDate, ((Subscribed) other).expirationDate);
                }
                return true;
            }

            @Override
            public int hashCode() {
                LocalDateTime2 dateTime = this.expirationDate;
                if (dateTime != null) {
                    return dateTime.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                return "Subscribed(expirationDate=" + this.expirationDate + ")";
            }
        }

        public static final class NotSubscribed extends SubscriptionState {
            /**
             * Shared singleton that toSubscriptionState returns for every not-subscribed case.
             */
            public static final NotSubscribed INSTANCE = new NotSubscribed();

            public NotSubscribed() {
                super(null);
            }
        }

        public static final class Error extends SubscriptionState {
            public final Throwable throwable;

            public Error(Throwable throwable) {
                super(null);
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    // Equality follows the wrapped Throwable, as in BalanceUpdateState.Failure, so
                    // two Errors built from the same exception object are equal.
                    return (other instanceof Error) && Intrinsics.areEqual(this.throwable, ((Error) other).throwable);
                }
                return true;
            }

            @Override
            public int hashCode() {
                Throwable th = this.throwable;
                if (th != null) {
                    return th.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                return "Error(throwable=" + this.throwable + ")";
            }
        }

        public SubscriptionState() {
        }

        /**
         * The marker overload just delegates to the no-argument constructor; each subclass reaches
         * it by calling super(null).
         */
        public SubscriptionState(DefaultConstructorMarker marker) {
            this();
        }
    }
}
