/*
 * Implements a camera screen fragment that acts as the view of an MVP presenter. The presenter is
 * built inside a dependency scope from the fragment arguments, and it drives the screen through
 * callbacks that toggle controls, show tips and previews, open the gallery or finish the host
 * activity with a result. The lifecycle callbacks manage the capture view and its side effects:
 * resume mutes four audio streams, registers a broadcast receiver, starts capture and logs the
 * screen, and pause undoes all of these except the logging. Taps on the auto-capture and
 * flashlight toggles go back to the presenter. A gallery pick returns through an activity result.
 * The camera scope opened for the presenter is closed on detach only when the screen is really
 * going away.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import com.mitavik.mobile.bcr.lite.R
import com.mitavik.mobile.bcr.ui.activity.RecognitionActivity
import com.mitavik.mobile.bcr.ui.view.activity.gallery.BcrGalleryActivity
import com.mitavik.mobile.uicomponents.CaptureView
import com.mitavik.mobile.widgets.checkable.CheckedTextView
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import javax.inject.Inject
import unnamed.CameraLog as Logger
import unnamed.ViewIds2 as ViewIds

internal class CameraFragment : MvpAppCompatFragment(), CameraScreenView, CheckableWidget.OnCheckedChangeListener, CaptureErrorListener {

    @InjectPresenter
    lateinit var presenter: CameraPresenter

    /**
     * Injected in onViewCreated rather than onCreate, and read in onResume.
     */
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Registered in onResume and unregistered in onPause, so it is registered exactly while the
     * fragment is resumed.
     */
    private val receiver = CameraReceiver(this)
    /**
     * Assigned in onCreate; setShutterMuted reads it, so it must not be called before then.
     */
    private lateinit var audioManager: AudioManager

    @ProvidePresenter
    fun createPresenter(): CameraPresenter {
        // Both arguments are written by newInstance; a fragment built without them fails here with
        // IllegalArgumentException instead of later inside the presenter.
        val params: BusinessCardSideParams = arguments?.getParcelable("params")
                ?: throw IllegalArgumentException("EXTRA_PARAMS should not be null")
        val startedForResult = arguments?.getBoolean("started_for_result")
                ?: throw IllegalArgumentException("EXTRA_STARTED_FOR_RESULT should not be null")
        val scope = ScopeManager.openScopes("ROOT_SCOPE", "CAMERA_SCOPE")
        // The module carrying params and startedForResult is installed before the presenter is
        // requested, so the presenter can be resolved with them. The same two scope names are
        // opened again in onViewCreated, and only CAMERA_SCOPE is closed in onDetach.
        scope.installModules(ResultRouteScreen(params, startedForResult))
        return scope.getInstance(CameraPresenter::class.java)
    }

    private fun requireView(): View = view!!

    override fun showError(throwable: Throwable) {
        // Errors are not shown to the user
    }

    /**
     * Resolves the string resource and shows it on the capture view as a tip, passing 1500 through
     * as given.
     */
    override fun showMessage(messageRes: Int) {
        requireView().findViewById<CaptureView>(ViewIds.captureView)!!.showTip(getString(messageRes), 1500)
    }

    override fun close() {
        requireActivity().supportFinishAfterTransition()
    }

    /**
     * onResume passes false and onPause passes true, so through the inversion all four streams are
     * muted while the camera is in the foreground and unmuted when it leaves. With fixed volume
     * none of the streams is touched and only a warning is logged.
     */
    fun setShutterMuted(muted: Boolean) {
        if (audioManager.isVolumeFixed) {
            Logger.warn("CameraFragment", "Audio manager has fixed volume. Camera shutter sound can't be changed.")
        } else {
            // Each stream gets the inverse of [muted]
            setStreamMuted(audioManager, AudioManager.STREAM_SYSTEM, !muted)
            setStreamMuted(audioManager, AudioManager.STREAM_NOTIFICATION, !muted)
            setStreamMuted(audioManager, AudioManager.STREAM_ALARM, !muted)
            setStreamMuted(audioManager, AudioManager.STREAM_MUSIC, !muted)
        }
    }

    private fun handleResult(resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK with data leaves the camera open; otherwise the
        // gallery's data becomes the host's own result before the host finishes.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val hostActivity = requireActivity()
            hostActivity.setResult(Activity.RESULT_OK, data)
            // Opened for no result, the camera takes the picked picture on to recognition itself, as
            // it does a taken one (started here: the router's navigator comes back only with a
            // resumed camera, and this one finishes first).
            if (arguments?.getBoolean("started_for_result") == false) {
                val side = arguments!!.getParcelable<BusinessCardSideParams>("params")!!.businessCardSide
                startActivity(RecognitionActivity.createIntent(hostActivity, RecognitionScreenParams(
                        data.getParcelableExtra("photo_file_name")!!, side, RecognitionScreenParams.StartedFrom.CAMERA, null)))
            }
            hostActivity.supportFinishAfterTransition()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the gallery request is handled here; every other code goes to the superclass.
        when (requestCode) {
            REQUEST_CODE_GALLERY -> handleResult(resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_camera, container, false)
    }

    /**
     * For example, a rotation saves state first, so the scope survives for the recreated fragment;
     * popping this fragment, or a parent that contains it, closes the scope; a finishing activity
     * closes it whatever the other flags are.
     */
    override fun onDetach() {
        // we need close scope only when activity is finishing or fragment (or one of its parents) is removing
        val needCloseScope = if (activity?.isFinishing == true) {
            true
        } else if (isStateSaved) {
            false
        } else {
            var isParentRemoving = false
            var parent = parentFragment
            // Walks up the parent chain and stops at the first ancestor that is being removed, or
            // at the top.
            while (!isParentRemoving && parent != null) {
                isParentRemoving = parent.isRemoving
                parent = parent.parentFragment
            }
            isRemoving || isParentRemoving
        }
        if (needCloseScope) ScopeManager.closeScope("CAMERA_SCOPE")
        super.onDetach()
    }

    override fun onPause() {
        // Pairs with the registration in onResume; Android throws when a receiver that is not
        // registered is unregistered, so these two calls must stay balanced.
        requireContext().unregisterReceiver(receiver)
        setShutterMuted(true)
        requireView().findViewById<CaptureView>(ViewIds.captureView)!!.stopCapture()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty grantResults array counts as GRANTED, because all() over no elements is true.
        // Results with any other request code are dropped without reaching the superclass.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            val permissionResult =
                    if (grantResults.all { it == PackageManager.PERMISSION_GRANTED })
                        PermissionResult.GRANTED
                    else
                        PermissionResult.DENIED

            presenter.onPermissionResult(permissionResult)
            // After the permission outcome, the capture view's current flash availability is also
            // pushed to the presenter.
            presenter.onFlashlightAvailabilityChanged(requireView().findViewById<CaptureView>(ViewIds.captureView)!!.cameraSettings.isFlashAvailable())
            return
        }
    }

    override fun onResume() {
        super.onResume()
        setShutterMuted(false)
        val context = requireContext()
        context.registerReceiver(receiver, receiver.intentFilter())
        requireView().findViewById<CaptureView>(ViewIds.captureView)!!.startCapture()
        val activity = requireActivity()
        // Logs the screen under the name "Camera" together with the activity's local class name on
        // every resume.
        analyticsInteractor.logScreen(FirebaseScreenParameter(activity, "Camera", activity.localClassName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, so analyticsInteractor is unset before the view exists.
        ScopeManager.inject(this, ScopeManager.openScopes("ROOT_SCOPE", "CAMERA_SCOPE"))
        val cameraSettings = requireView().findViewById<CaptureView>(ViewIds.captureView)!!
        val uiSettings = cameraSettings.uiSettings
        uiSettings.setHintVisible(false)
        uiSettings.setTheme(CaptureView.UISettings.UITheme.DARK)

        val extendedSettings = requireView().findViewById<CaptureView>(ViewIds.captureView)!!.extendedSettings
        // Hands storage-permission handling to the capture view, and errors from it come back
        // through this fragment as CaptureErrorListener.
        extendedSettings.onPermissionsRequired(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))

        extendedSettings.onError(this)
        requireView().findViewById<View>(ViewIds.importFromGalleryButton)!!
                .setOnClickListener(ImportFromGalleryListener(this))
        requireView().findViewById<ImageView>(ViewIds.backButton)!!
                .setOnClickListener(ActionClickListener(this))
        InsetsUtils.setupInsets(view)
        // Window insets are applied once to the root view, and later changes go to a listener
        // built with this fragment.
        InsetsUtils.setInsetsListener(view, CaptureWindowInsetsListener(this))
    }

    private fun setStreamMuted(manager: AudioManager, stream: Int, muted: Boolean) {
        try {
            // On API 23 and later, mute and unmute go through adjustStreamVolume with no flags;
            // older versions use setStreamMute. Any throwable is logged and swallowed, so a
            // failure on one stream does not stop setShutterMuted from trying the next stream.
            if (ApiLevels.isMarshmallowOrLater()) {
                manager.adjustStreamVolume(stream, if (muted) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE, 0)
            } else {
                @Suppress("DEPRECATION") manager.setStreamMute(stream, muted)
            }
        } catch (exception: Throwable) {
            Logger.error("CameraFragment", "Failed to set stream mute for stream=$stream and mute=$muted")
        }
    }

    override fun setCaptureScenario(scenario: PictureCaptureController) {
        requireView().findViewById<CaptureView>(ViewIds.captureView)!!.setCaptureScenario(scenario)
    }

    /**
     * The check listeners are detached before isChecked is set, so state pushed by the presenter
     * does not come back to it as a user toggle. The flashlight listener and the capture view's
     * flash setting are updated only when flashlightAvailable is true; otherwise the button stays
     * hidden with no listener.
     */
    override fun updateViewState(viewState: ScreenState) {
        val controlsVisible = viewState.controlsVisible

        val importVisible = controlsVisible
        ViewUtils.setVisible(requireView().findViewById<View>(ViewIds.importFromGalleryButton), importVisible)
        ViewUtils.setVisible(requireView().findViewById<ImageView>(ViewIds.backButton), controlsVisible)
        val autoCaptureChecked = viewState.autoCaptureChecked
        ViewUtils.setVisible(requireView().findViewById<CheckedTextView>(ViewIds.autoCaptureButton), controlsVisible)

        requireView().findViewById<CheckedTextView>(ViewIds.autoCaptureButton)!!.setOnCheckedChangeListener(null)
        requireView().findViewById<CheckedTextView>(ViewIds.autoCaptureButton)!!.isChecked = autoCaptureChecked
        requireView().findViewById<CheckedTextView>(ViewIds.autoCaptureButton)!!.setOnCheckedChangeListener(this)

        val flashlightAvailable = viewState.flashlightAvailable
        val flashlightOn = viewState.flashlightOn

        ViewUtils.setVisible(requireView().findViewById<CheckedTextView>(ViewIds.flashlightButton), controlsVisible && flashlightAvailable)
        requireView().findViewById<CheckedTextView>(ViewIds.flashlightButton)!!.setOnCheckedChangeListener(null)
        if (flashlightAvailable) {
            requireView().findViewById<CheckedTextView>(ViewIds.flashlightButton)!!.isChecked = flashlightOn
            requireView().findViewById<CheckedTextView>(ViewIds.flashlightButton)!!.setOnCheckedChangeListener(this)
            requireView().findViewById<CaptureView>(ViewIds.captureView)!!.cameraSettings.setFlashEnabled(flashlightOn)
        }
    }

    override fun <A> onCheckedChanged(view: A, isChecked: Boolean) where A : View, A : Checkable {
        // Views with any other id are ignored.
        when (view.id) {
            R.id.autoCaptureButton -> {
                presenter.onAutoCaptureChanged(isChecked = isChecked)
            }
            R.id.flashlightButton -> {
                presenter.onFlashlightChanged(isOn = isChecked)
            }
        }
    }

    /**
     * A null bitmap hides the preview and also clears its image.
     */
    override fun showResultPreview(imageBitmap: Bitmap?) {
        ViewUtils.setVisible(requireView().findViewById<ImageView>(ViewIds.resultPreview), imageBitmap != null)
        requireView().findViewById<ImageView>(ViewIds.resultPreview)!!.setImageBitmap(imageBitmap)
    }

    override fun openGallery(params: GalleryScreenParams) {
        val context = requireContext()
        val intent = BcrGalleryActivity.createIntent(context, params)
        startActivityForResult(intent, REQUEST_CODE_GALLERY)
    }

    override fun finishWithResult(params: RecognitionScreenParams) {
        // "photo_file_name" is the same key that handleResult reads from a gallery result;
        // "crop_fsquad" is added only when a crop quad exists.
        val intent = Intent()
        intent.putExtra("photo_file_name", params.uri)
        params.cropFsQuad?.let { intent.putExtra("crop_fsquad", it) }
        val hostActivity = requireActivity()
        hostActivity.setResult(Activity.RESULT_OK, intent)
        hostActivity.supportFinishAfterTransition()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Matched in onActivityResult and onRequestPermissionsResult respectively.
         */
        private const val REQUEST_CODE_GALLERY = 1
        private const val PERMISSIONS_REQUEST_CODE = 9999

        /**
         * The argument keys must match the ones read in createPresenter and handleResult.
         */
        fun newInstance(params: BusinessCardSideParams, startedForResult: Boolean): CameraFragment {
            val fragment = CameraFragment()
            val bundle = Bundle()
            bundle.putParcelable("params", params)
            bundle.putBoolean("started_for_result", startedForResult)
            fragment.arguments = bundle
            return fragment
        }
    }
}
