/*
 * Stores the gallery sort order and a neural network hint flag in shared preferences and exposes
 * them as Rx sources. Each method wraps a preferences action in an Rx create call; every method
 * except observeSortOrder then subscribes on the io scheduler from the scheduler provider. The
 * preferences object comes from a lazy delegate filled by a provider that is given this store, so
 * the constructor itself never opens the preferences. Nothing is read or written until the
 * returned source is subscribed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesSortStore implements SortStore {

    public final Lazy preferences$delegate;

    public final Context context;
    public final SchedulerProvider schedulers;
    public static final PreferencesSortStore.Companion Companion = new PreferencesSortStore.Companion(null);

    @Override
    public Completable setSortOrder(SortOrder sortOrder) {
        Intrinsics.checkParameterIsNotNull(sortOrder, "sortOrder");
        SharedPreferences preferences = this.getPreferences();
        // The write is deferred until subscription and then runs on the io scheduler.
        Completable completable = Completable.create(new SortOrderWriter(preferences, sortOrder));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create { emi…nError(throwable)\n    }\n}");
        Completable scheduled = completable.subscribeOn(this.schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(scheduled, "sharedPreferences\n      …scribeOn(schedulers.io())");
        return scheduled;
    }

    @Override
    public Single<SortOrder> getSortOrder() {
        SharedPreferences preferences = this.getPreferences();
        Maybe maybe = Maybe.create(new SortOrderMaybe<>(preferences, "SORT_ORDER"));
        Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create<T> { emitte…owable)\n        }\n    }\n}");
        DefaultSortOrder defaultSortOrder = new DefaultSortOrder(SortOrder.Companion);
        // If the Maybe completes empty, toSingle substitutes BY_DATE, so a store with nothing
        // saved reports date order.
        Single single = maybe.map(new FunctionAdapter(defaultSortOrder)).toSingle(SortOrder.BY_DATE).subscribeOn(this.schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(single, "sharedPreferences.getInt…scribeOn(schedulers.io())");
        return single;
    }

    @Override
    public Single<Boolean> isNeuralNetworkHintShown() {
        SharedPreferences preferences = this.getPreferences();
        Maybe maybe = Maybe.create(new BooleanPreferenceObservable<>(preferences, "NEURAL_NETWORK_HINT_SHOWN"));
        Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create<T> { emitte…owable)\n        }\n    }\n}");
        // A missing flag reads as false, so the hint counts as not shown until it is stored.
        Single single = maybe.toSingle(Boolean.valueOf(false)).subscribeOn(this.schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(single, "sharedPreferences\n      …scribeOn(schedulers.io())");
        return single;
    }

    @Override
    public Completable clear() {
        SharedPreferences preferences = this.getPreferences();
        // What clear changes lies entirely in NeuralNetworkHintCompletable; like setSortOrder, it
        // runs on io only once subscribed.
        Completable completable = Completable.create(new NeuralNetworkHintCompletable(preferences));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create { emi…nError(throwable)\n    }\n}");
        Completable scheduled = completable.subscribeOn(this.schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(scheduled, "sharedPreferences\n      …scribeOn(schedulers.io())");
        return scheduled;
    }

    @Override
    public Observable<?> observeSortOrder() {
        SharedPreferences preferences = this.getPreferences();
        // Returned without subscribeOn, so subscription happens on the caller's thread.
        Observable observable = Observable.create(new PreferenceObservable<>(preferences, "SORT_ORDER"));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create { emit…itter.onNext(key)\n    }\n}");
        return observable;
    }

    public final SharedPreferences getPreferences() {
        // The first call creates the preferences through the lazy delegate, and later calls reuse
        // that same instance.
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    public PreferencesSortStore(Context context, SchedulerProvider schedulers) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        this.context = context;
        this.schedulers = schedulers;
        this.preferences$delegate = LazyKt.lazy(new GalleryPreferencesProvider(this));
    }

    public static final Context access$getContext$p(PreferencesSortStore store) {
        return store.context;
    }

    /**
     * Holds no state; the marker constructor just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
