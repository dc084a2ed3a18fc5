/*
 * Implements SelectionInteractor from a scheduler provider, subscription and lifetime interactors,
 * and user prefs, each checked non-null. It also builds a lazy value whose initializer,
 * SelectionInteractorInitializer, receives this instance and reads the prefs through
 * accessConfigurator.
 */
package unnamed;

public final class SelectionInteractorImpl implements SelectionInteractor {
    public static final Companion Companion = new Companion(null);
    public final Lazy<?> lazyInteractor;
    public final SchedulerProvider schedulerProvider;
    public final SubscriptionInteractor subscriptionInteractor;
    public final LifetimeInteractor lifetimeInteractor;
    public final UserPrefs configurator;

    public SelectionInteractorImpl(SchedulerProvider schedulerProvider, SubscriptionInteractor subscriptionInteractor, LifetimeInteractor lifetimeInteractor, UserPrefs configurator) {
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(subscriptionInteractor, "subscriptionInteractor");
        Intrinsics.checkNotNullParameter(lifetimeInteractor, "lifetimeInteractor");
        Intrinsics.checkNotNullParameter(configurator, "configurator");
        this.schedulerProvider = schedulerProvider;
        this.subscriptionInteractor = subscriptionInteractor;
        this.lifetimeInteractor = lifetimeInteractor;
        this.configurator = configurator;
        // The lazy is built last, after every field is assigned, so the initializer finds the
        // configurator set whenever it runs. Kotlin's default lazy runs it at most once, on first
        // access, synchronised across threads.
        this.lazyInteractor = LazyKt.lazy(new SelectionInteractorInitializer(this));
    }

    // Static accessor used by SelectionInteractorInitializer.
    public static final UserPrefs accessConfigurator(SelectionInteractorImpl interactor) {
        return interactor.configurator;
    }

    /**
     * Has no members; the overload with DefaultConstructorMarker only delegates to the no-argument
     * constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
