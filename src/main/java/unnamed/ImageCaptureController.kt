/*
 * Drives the overlay of an image capture screen: the document boundary, a manual capture button, a
 * flashlight toggle and the hint text. bind stores the camera and UI settings, registers this
 * object as the settings listener, looks up the views and styles them, and onChanged repeats that
 * styling on every settings change. Boundary events and the hint methods then update the views.
 * release detaches the listeners, hides the views and drops every view and settings reference. The
 * settings are read through getters that throw IllegalStateException when nothing is bound, so
 * styling needs bind first.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.mitavik.mobile.bcr.lite.R
import com.mitavik.mobile.uicomponents.CaptureView
import com.mitavik.mobile.uicomponents.internal.ui.CheckableButton
import com.mitavik.mobile.uicomponents.internal.ui.HintTextView
import com.mitavik.mobile.uicomponents.internal.ui.boundary.BoundaryView

internal class ImageCaptureController(private val captureImageManually: () -> Unit) :
    CaptureUISettings.CaptureSettingsListener {
    /**
     * Both settings fields are set in bind and cleared in release. Code reads them through the
     * throwing getters at the end of the class.
     */
    private var cameraSettingsOrNull: CaptureView.CameraSettings? = null

    private var uiSettingsOrNull: CaptureUISettings? = null

    private var captureImageButton: ImageView? = null

    private var boundaryView: BoundaryView? = null

    private var flashlightButton: CheckableButton? = null

    private var hintTextView: HintTextView? = null

    fun bind(rootLayout: FrameLayout, cameraSettings: CaptureView.CameraSettings, uiSettings: CaptureUISettings) {
        this.cameraSettingsOrNull = cameraSettings
        this.uiSettingsOrNull = uiSettings
        uiSettings.listener = this

        // A lookup returns null when the layout lacks that id. Every later use goes through a safe
        // call, so a missing view is simply skipped.
        boundaryView =
            rootLayout.findViewById<BoundaryView>(R.id.uic_image_capture_boundary_view)?.apply {
                visibleIf = true
                showBoundary()
            }

        captureImageButton =
            rootLayout.findViewById<ImageView>(R.id.uic_image_capture_capture_image_manually_button)?.apply {
                setOnClickListener {
                    captureImageManually()
                }
            }

        hintTextView = rootLayout.findViewById(R.id.uic_image_capture_hint_text_view)

        bindFlashlight(rootLayout, cameraSettings)
        applySettings()
    }

    private fun bindFlashlight(rootLayout: View, cameraSettings: CaptureView.CameraSettings) {
        flashlightButton = rootLayout.findViewById(R.id.uic_image_capture_flashlight)
        flashlightButton?.setOverlayVisible(cameraSettings.isFlashAvailable)
        // Each click copies the button's checked state into the camera settings. It falls back to
        // false once the button reference has been cleared.
        flashlightButton?.setOnClickListener {
            cameraSettings.isFlashEnabled = flashlightButton?.isChecked ?: false
        }
    }

    /**
     * A detected boundary is drawn when its info is non-null, and the acceptable hint is shown;
     * otherwise the corners tip and the not-acceptable hint appear. The safe call skips its
     * argument, so the settings are read only while the hint view exists.
     */
    fun onBoundaryEvent(event: BoundaryEvent) {
        if (event.isBoundaryDetected) {
            updateBoundary(event.boundaryInfo)
            hintTextView?.setPermanentText(uiSettings.xmlSettings.imageCaptureHintAcceptableCondition)
        } else {
            boundaryView?.showCornersTip()
            hintTextView?.setPermanentText(uiSettings.xmlSettings.imageCaptureHintNotAcceptableCondition)
        }
    }

    fun updateHints() {
        boundaryView?.showBoundary()
        hintTextView?.setPermanentText(uiSettings.xmlSettings.imageCaptureHintStarted)
    }

    fun updateHintText() {
        hintTextView?.setPermanentText(uiSettings.xmlSettings.imageCaptureHintStarted)
    }

    /**
     * This method reads no settings, so it does not throw before bind. After release both views
     * are null and it does nothing.
     */
    fun resetHints() {
        boundaryView?.showBoundary()
        hintTextView?.reset()
    }

    private fun updateBoundary(boundaryInfo: DocumentBounds?) {
        boundaryInfo?.let {
            boundaryView?.showBoundaryData(createBoundary(boundaryInfo))
        }
    }

    override fun onChanged() {
        applySettings()
    }

    /**
     * Detaching the listener keeps later settings changes from reaching applySettings, whose
     * getters would throw from this point on.
     */
    fun release() {
        cameraSettingsOrNull = null
        uiSettingsOrNull?.apply { listener = null }
        uiSettingsOrNull = null
        captureImageButton?.apply {
            setOnClickListener(null)
            visibleIf = false
        }
        captureImageButton = null

        boundaryView?.apply {
            visibleIf = false
            stopAnimation()
        }
        boundaryView = null

        flashlightButton?.apply {
            setOnClickListener(null)
            visibleIf = false
        }
        flashlightButton = null

        hintTextView?.reset()
        hintTextView = null
    }

    private fun applySettings() {
        uiSettings.apply settings@{
            val theme = theme
            boundaryView?.updateSettings(CornersTipSettings(theme.captureViewRes, rotation))

            // An explicit color in the settings takes precedence. When none is set, the theme's
            // capture button color tints the button.
            val boundaryColorRes = color ?: theme.captureButtonColorRes
            captureImageButton?.apply {
                visibleIf = this@settings.isEnabled
                imageTintList =
                    ColorStateList.valueOf(ContextColors.getColor(context, boundaryColorRes))
            }

            flashlightButton?.apply {
                setColor(theme.backgroundRes)
                setStrokeColor(theme.strokeRes)
                setCheckedColor(theme.checkedButtonRes)
                setIconWithTint(R.drawable.uic_ic_flashlight, theme.iconAndTextRes)
                // The flashlight button is shown only while flash is available, and then only if
                // hints are visible.
                if (cameraSettings.isFlashAvailable) {
                    visibleIf = this@settings.isHintVisible
                } else {
                    visibleIf = false
                }
                // The top margin is the dimension in pixels plus the settings' rotation value. For
                // example, a 24 px dimension with rotation 0 gives 24.
                val flashlightButtonTopMargin = context.resources.getDimensionPixelOffset(
                    R.dimen.uic_checkable_button_flashlight_margin_top
                ) + this@settings.rotation
                // The cast throws ClassCastException if the button's layout params carry no
                // margins. Assigning the params back is what applies the new margin.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = flashlightButtonTopMargin
                }
            }

            hintTextView?.apply {
                setStrokeColor(theme.strokeRes)
                setColor(theme.backgroundRes)
                setTextColor(ContextColors.getColor(context, theme.iconAndTextRes))
            }
        }
    }

    /**
     * Reorders the first four boundary entries: given a, b, c, d at indices 0 to 3, CornerPoints
     * receives b, c, a, d. The bounds' size is passed along as the scale factor.
     */
    fun createBoundary(boundaryInfo: DocumentBounds): BoundaryData {
        val corners = boundaryInfo.documentBoundary
        val cornerPoints =
            CornerPoints(corners[1], corners[2], corners[0], corners[3])
        val scaleFactor = boundaryInfo.size
        return BoundaryData(cornerPoints, scaleFactor)
    }

    private val cameraSettings: CaptureView.CameraSettings
        get() = cameraSettingsOrNull ?: throw IllegalStateException("Camera settings is null")

    private val uiSettings: CaptureUISettings
        get() = uiSettingsOrNull ?: throw IllegalStateException("UI settings is not set")

}
