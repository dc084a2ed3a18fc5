/*
 * Backs FlagStorage with two camera flags. The primary flag is auto-capture, which is read and
 * observed through CameraPreferences. The secondary flag is the flashlight. Values pushed with
 * setFlag enter a relay whose stream is flat-mapped through ToggleMapper into completables; the
 * constructor subscribes to that stream once, for the controller's lifetime. setSecondaryFlag only
 * emits on a relay exposed by observeSecondaryFlagChanges, while getSecondaryFlag reads the stored
 * preference.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint({"CheckResult"})
public final class FlashlightController implements FlagStorage {


    public final PublishRelay<Boolean> flashlightEnabledRelay;
    public final PublishRelay<Boolean> autoCaptureRelay;
    public final CameraPreferences cameraPreferences;

    public FlashlightController(CameraPreferences cameraPreferences) {
        Intrinsics.byte_(cameraPreferences, "cameraPreferences");
        this.cameraPreferences = cameraPreferences;
        PublishRelay<Boolean> relay = PublishRelay.create();
        Intrinsics.try_(relay, "PublishRelay.create<Boolean>()");
        this.flashlightEnabledRelay = relay;
        relay = PublishRelay.create();
        Intrinsics.try_(relay, "PublishRelay.create<Boolean>()");
        this.autoCaptureRelay = relay;
        // flatMapCompletable runs one completable per setFlag value. An error from any of them
        // terminates the chain, and after that later setFlag values reach no subscriber.
        Completable toggles = this.autoCaptureRelay.flatMapCompletable(new ToggleMapper<>(this));
        Action onComplete = EmptyAction.INSTANCE;

        // When createTrace$default yields null, onError stays null.
        Function1 errorHandler = ThrowableFactory.createTrace$default(false, 1, null);
        Consumer onError = errorHandler != null ? new ConsumerAdapter(errorHandler) : null;

        // The returned Disposable is discarded; the CheckResult suppression on the class covers
        // this.
        toggles.subscribe(onComplete, onError);
    }

    public static final CameraPreferences getCameraPreferences(FlashlightController controller) {
        return controller.cameraPreferences;
    }

    @Override
    public Observable<Boolean> observeSecondaryFlagChanges() {
        // PublishRelay keeps no value, so startWith(false) gives each new subscriber an initial
        // false. The stored flashlight preference is not consulted here.
        Observable<Boolean> flags = this.flashlightEnabledRelay.startWith(false);
        Intrinsics.try_(flags, "flashlightEnabledRelay.startWith(false)");
        return flags;
    }

    @Override
    public Single<Boolean> getFlag() {
        return this.cameraPreferences.getAutoCaptureEnabled();
    }

    @Override
    public Observable<Boolean> observeFlagChanges() {
        Observable changes = this.cameraPreferences.observeAutoCaptureEnabled().map(new AutoCaptureMapper<>(this));
        Intrinsics.try_(changes, "cameraPreferences\n      \u2026.isAutoCaptureEnabled() }");
        return changes;
    }

    @Override
    public void setSecondaryFlag(boolean flag) {
        // setSecondaryFlag drives the flashlight, setFlag drives auto-capture.
        this.flashlightEnabledRelay.accept(flag);
    }

    @Override
    public void setFlag(boolean flag) {
        // Emits into the relay the constructor subscribed to, which triggers the ToggleMapper
        // completable for this value if no error has ended the chain.
        this.autoCaptureRelay.accept(flag);
    }

    @Override
    public Single<Boolean> getSecondaryFlag() {
        // Reads the stored preference, so the result can differ from the last value sent with
        // setSecondaryFlag, which only goes to the relay.
        return this.cameraPreferences.getFlashlightEnabled();
    }
}
