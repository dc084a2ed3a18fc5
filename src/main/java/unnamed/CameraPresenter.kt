/*
 * Keeps one ScreenState, and every change passes through showViewState. That method stores the
 * state, syncs the capture controller's auto-capture and pushes the state to the view.
 * onFirstViewAttach hands the view the capture controller before the first state and subscribes to
 * the stored auto-capture flag. A capture disables the controller, saves the bitmap on the io
 * scheduler and handles the outcome on the main thread. All subscriptions share one composite,
 * which onDestroy disposes.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.mitavik.mobile.rtr.Engine
import java.io.File

/**
 * The camera screen's presenter: the controls follow the camera permission, the auto-capture and
 * flashlight switches are kept in the camera's flag storage (FlashlightController: its flag is
 * auto-capture and its secondary flag the flashlight), and a taken picture is saved for its card
 * side and then recognized, or handed back to the caller when the screen was started for a result.
 * Each user action is tracked.
 */
@InjectViewState
class CameraPresenter(
        engine: Engine,
        private val params: BusinessCardSideParams,
        private val analytics: Analytics2,
        private val cameraSettings: FlagStorage,
        bitmapCorrector: BitmapCorrector,
        private val bitmapSaver: BitmapSaver,
        private val fileCallback: FileCallback,
        private val languages: ItemRepository,
        private val schedulers: SchedulerProvider,
        private val router: ScreenNavigator3,
        startedForResult: ValueWrapper
) : MvpPresenter<CameraScreenView>() {
    /**
     * A missing value or false both mean the screen navigates on instead of returning a result.
     */
    private val startedForResult = startedForResult.value == true
    private val subscriptions = CompositeSubscription()
    /**
     * The capture controller calls back with each bitmap it takes, which starts the save flow.
     */
    private val captureScenario = PictureCaptureController(Consumer { onImageCaptured(it) })
    /**
     * The checked languages are read once at construction; the permission stays UNKNOWN until
     * onPermissionResult.
     */
    private var viewState = ScreenState(languages.checkedItems, PermissionState2.UNKNOWN, false, false, false, false)

    override fun onFirstViewAttach() {
        getViewState().setCaptureScenario(captureScenario)
        showViewState(viewState)
        // Each stored flag value updates auto-capture in the state, on the main thread because
        // showViewState touches the view.
        subscriptions.add(cameraSettings.flag
                .observeOn(schedulers.mainThread())
                .subscribe(Consumer { showViewState(ScreenState.copy(viewState, null, null, false, it, false, false, 55, null)) }))
    }

    fun showViewState(state: ScreenState) {
        viewState = state
        // Keeps the controller's auto-capture in step with the checkbox on every state change.
        captureScenario.setAutoCaptureEnabled(state.autoCaptureChecked)
        getViewState().updateViewState(state)
    }

    fun onPermissionResult(result: PermissionResult) {
        val permissionState = if (result == PermissionResult.GRANTED) PermissionState2.GRANTED else PermissionState2.DENIED
        // GRANTED maps to GRANTED and any other result to DENIED.
        showViewState(ViewStateReducer4(permissionState).apply(viewState))
    }

    fun onFlashlightAvailabilityChanged(isAvailable: Boolean) {
        // The flashlight stays on only if it is available and was already on; when availability
        // becomes false, flashlightOn becomes false too.
        showViewState(ScreenState.copy(viewState, null, null, false, false, isAvailable, isAvailable && viewState.flashlightOn, 15, null))
    }

    fun onAutoCaptureChanged(isChecked: Boolean) {
        analytics.trackCameraAutoCaptureToggled(isChecked)
        cameraSettings.setFlag(isChecked)
        showViewState(ScreenState.copy(viewState, null, null, false, isChecked, false, false, 55, null))
    }

    fun onFlashlightChanged(isOn: Boolean) {
        analytics.trackCameraFlashlightToggled(isOn)
        cameraSettings.setSecondaryFlag(isOn)
        showViewState(StateFlagReducer(isOn).invoke(viewState))
    }

    fun onImportFromGallery() {
        analytics.trackCameraToGallery()
        getViewState().openGallery(GalleryScreenParams(params.businessCardSide, GalleryScreenParams.StartedFrom.CAMERA))
    }

    fun onCancel() {
        analytics.trackCameraToCards()
        getViewState().close()
    }

    /**
     * The picture shows as the preview while it is saved; a failed save lets the user take
     * another.
     */
    fun onImageCaptured(picture: Bitmap) {
        // Disabling capture stops a second picture while saving; only a failed save enables it
        // again.
        captureScenario.setEnabled(false)
        // Languages are tracked by name joined with commas, so languages named A and B give "A,B".
        analytics.trackCameraTakePhoto(viewState.autoCaptureChecked, viewState.flashlightOn,
                viewState.languages.joinToString(",") { it.name })
        getViewState().showResultPreview(picture)
        subscriptions.add(bitmapSaver.saveBitmap(picture, params.businessCardSide)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(Consumer { onImageSaved(it) }, Consumer { onSaveFailed(it) }))
    }

    fun onImageSaved(file: File) {
        // The file goes to the file callback first, then back as a result or on to recognition;
        // capture stays disabled as the screen closes.
        fileCallback.onFileReady(file)
        val recognitionParams = RecognitionScreenParams(Uri.fromFile(file), params.businessCardSide,
                RecognitionScreenParams.StartedFrom.CAMERA, null)
        if (startedForResult) {
            getViewState().finishWithResult(recognitionParams)
        } else {
            router.navigateWithArgument("RECOGNITION", recognitionParams)
            getViewState().close()
        }
    }

    fun onSaveFailed(error: Throwable) {
        getViewState().showResultPreview(null)
        getViewState().showError(error)
        captureScenario.setEnabled(true)
    }

    override fun onDestroy() {
        // Disposing drops a pending save's callbacks, so none reach a destroyed view.
        subscriptions.dispose()
        super.onDestroy()
    }
}
