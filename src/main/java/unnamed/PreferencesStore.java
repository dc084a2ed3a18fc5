/*
 * Exposes two boolean settings from the default SharedPreferences as Rx types. Both keys come from
 * string resources, read once in the constructor. The reads wrap a preference source in a Maybe,
 * fall back to true through toSingle and run on the io scheduler. The write wraps
 * PreferenceSetCompletable the same way, and getEvents builds an Observable over the crop key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Reads and writes the crop auto-detection and save-photos preferences.
 */
public final class PreferencesStore implements FlagProvider {
    public final String cropAutoDetectionKey;
    public final String savePhotosKey;
    public final SchedulerProvider schedulers;
    public final SharedPreferences sharedPreferences;

    public PreferencesStore(Context context, SchedulerProvider schedulers) {
        Intrinsics.byte_(context, "context");
        Intrinsics.byte_(schedulers, "schedulers");
        this.schedulers = schedulers;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Keys come from the context's resources, so both stay fixed for the lifetime of this
        // store.
        String key = context.getString(R.string.key_crop_auto_detection_mode);
        Intrinsics.try_(key, "context.getString(R.stri\u2026crop_auto_detection_mode)");
        this.cropAutoDetectionKey = key;
        key = context.getString(R.string.key_save_photos);
        Intrinsics.try_(key, "context.getString(R.string.key_save_photos)");
        this.savePhotosKey = key;
    }

    @Override
    public Single<Boolean> isRegistered() {
        SharedPreferences preferences = this.sharedPreferences;
        Intrinsics.try_(preferences, "sharedPreferences");
        String key = this.savePhotosKey;
        // Reads the save-photos key.
        Maybe source = Maybe.create(new SharedPrefBooleanSource<>(preferences, key));
        Intrinsics.try_(source, "Maybe.create<T> { emitte\u2026owable)\n        }\n    }\n}");
        // toSingle(true) yields true when the Maybe has no value, so an unset preference counts as
        // on; subscribeOn moves the read onto schedulers.io().
        Single value = source.toSingle(Boolean.valueOf(true)).subscribeOn(this.schedulers.io());
        Intrinsics.try_(value, "sharedPreferences\n      \u2026scribeOn(schedulers.io())");
        return value;
    }

    @Override
    public Single<Boolean> isEnabled() {
        SharedPreferences preferences = this.sharedPreferences;
        Intrinsics.try_(preferences, "sharedPreferences");
        String key = this.cropAutoDetectionKey;
        // Same pipeline as isRegistered, but over the crop auto-detection key.
        Maybe source = Maybe.create(new BooleanPreferenceObservable<>(preferences, key));
        Intrinsics.try_(source, "Maybe.create<T> { emitte\u2026owable)\n        }\n    }\n}");
        Single value = source.toSingle(Boolean.valueOf(true)).subscribeOn(this.schedulers.io());
        Intrinsics.try_(value, "sharedPreferences\n      \u2026scribeOn(schedulers.io())");
        return value;
    }

    @Override
    public Completable withFlag(boolean enabled) {
        SharedPreferences preferences = this.sharedPreferences;
        Intrinsics.try_(preferences, "sharedPreferences");
        // Receives this store and the flag; which key is written is decided inside
        // PreferenceSetCompletable.
        Completable save = Completable.create(new PreferenceSetCompletable(preferences, this, enabled));
        Intrinsics.try_(save, "Completable.create { emi\u2026nError(throwable)\n    }\n}");
        Completable result = save.subscribeOn(this.schedulers.io());
        Intrinsics.try_(result, "sharedPreferences.withEd\u2026scribeOn(schedulers.io())");
        return result;
    }

    @Override
    public Observable<?> getEvents() {
        SharedPreferences preferences = this.sharedPreferences;
        Intrinsics.try_(preferences, "sharedPreferences");
        String key = this.cropAutoDetectionKey;
        // No subscribeOn is applied here, so the source is subscribed on the caller's thread.
        Observable events = Observable.create(new PreferenceObservable2<>(preferences, key));
        Intrinsics.try_(events, "Observable.create { emit\u2026itter.onNext(key)\n    }\n}");
        return events;
    }

    /**
     * Static accessor returning the crop key for code outside this class.
     */
    public static final String access$getCropAutoDetectionKey$p(PreferencesStore $this) {
        return $this.cropAutoDetectionKey;
    }
}
