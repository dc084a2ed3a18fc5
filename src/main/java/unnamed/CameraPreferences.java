/*
 * Reads and writes two boolean switches in the app's default SharedPreferences. Reads go through
 * read, which wraps a BooleanPreferenceObservable in a Maybe and runs on the io scheduler. Writes
 * use apply, so the disk write may still be pending after the Completable finishes.
 * isAutoCaptureEnabled reads synchronously on the caller's thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The camera screen's stored switches (flashlight and auto-capture) in the default preferences.
 */
public final class CameraPreferences {
    public static final String KEY_FLASHLIGHT = "camera_flashlight_enabled";
    public static final String KEY_AUTO_CAPTURE = "camera_auto_capture_enabled";
    public final SharedPreferences sharedPreferences;
    public final SchedulerProvider schedulers;

    public CameraPreferences(Context context, SchedulerProvider schedulers) {
        Intrinsics.byte_(context, "context");
        Intrinsics.byte_(schedulers, "schedulers");
        this.schedulers = schedulers;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final Single<Boolean> getFlashlightEnabled() {
        // The flashlight defaults to off, while auto-capture defaults to on.
        return read(KEY_FLASHLIGHT, false);
    }

    public final Single<Boolean> getAutoCaptureEnabled() {
        return read(KEY_AUTO_CAPTURE, true);
    }

    public final boolean isAutoCaptureEnabled() {
        // Uses the same default, true, as getAutoCaptureEnabled, so the synchronous and
        // asynchronous reads agree on a missing key.
        return this.sharedPreferences.getBoolean(KEY_AUTO_CAPTURE, true);
    }

    public final Completable setAutoCaptureEnabled(final boolean enabled) {
        // fromAction defers the work until subscription, so nothing is stored unless the returned
        // Completable is subscribed.
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                sharedPreferences.edit().putBoolean(KEY_AUTO_CAPTURE, enabled).apply();
            }
        }).subscribeOn(this.schedulers.io());
    }

    /**
     * Emits the auto-capture key at once and again on each change of it.
     */
    public final Observable<String> observeAutoCaptureEnabled() {
        return Observable.create(new PreferenceObservable2<String>(this.sharedPreferences, KEY_AUTO_CAPTURE));
    }

    public final Single<Boolean> read(String key, boolean defaultValue) {
        Maybe<Boolean> source = Maybe.create(new BooleanPreferenceObservable<Boolean>(this.sharedPreferences, key));
        // If the Maybe completes empty, the Single emits defaultValue instead.
        return source.toSingle(defaultValue).subscribeOn(this.schedulers.io());
    }
}
