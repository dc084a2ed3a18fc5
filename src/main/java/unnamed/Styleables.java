/*
 * A holder, never instantiated, that copies the capture view's styleable array and its attribute
 * indices from R. The indices fall into four groups: the missing-permission hint, the rationale
 * dialog, the settings dialog and the capture hints.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The capture view's styleable attributes (its texts) and their indices.
 */
public final class Styleables {
    /**
     * The array to pass when reading the view's attributes; every constant below is a position in
     * it, not a resource id.
     */
    public static final int[] CaptureView = R.styleable.CaptureView;
    /**
     * Title and message of the hint shown while the needed permission is missing.
     */
    public static final int CaptureView_need_permission_hint_title = R.styleable.CaptureView_need_permission_hint_title;
    public static final int CaptureView_need_permission_hint_message = R.styleable.CaptureView_need_permission_hint_message;
    /**
     * Button labels, title and message of the permission rationale dialog.
     */
    public static final int CaptureView_dialog_permission_rationale_positive_button = R.styleable.CaptureView_dialog_permission_rationale_positive_button;
    public static final int CaptureView_dialog_permission_rationale_negative_button = R.styleable.CaptureView_dialog_permission_rationale_negative_button;
    public static final int CaptureView_dialog_permission_rationale_title = R.styleable.CaptureView_dialog_permission_rationale_title;
    public static final int CaptureView_dialog_permission_rationale_message = R.styleable.CaptureView_dialog_permission_rationale_message;
    /**
     * The same four texts for the permission settings dialog.
     */
    public static final int CaptureView_dialog_permission_settings_positive_button = R.styleable.CaptureView_dialog_permission_settings_positive_button;
    public static final int CaptureView_dialog_permission_settings_negative_button = R.styleable.CaptureView_dialog_permission_settings_negative_button;
    public static final int CaptureView_dialog_permission_settings_title = R.styleable.CaptureView_dialog_permission_settings_title;
    public static final int CaptureView_dialog_permission_settings_message = R.styleable.CaptureView_dialog_permission_settings_message;
    /**
     * Hint texts for when capture has started and for conditions that are or are not acceptable.
     */
    public static final int CaptureView_image_capture_hint_started = R.styleable.CaptureView_image_capture_hint_started;
    public static final int CaptureView_image_capture_hint_not_acceptable_condition = R.styleable.CaptureView_image_capture_hint_not_acceptable_condition;
    public static final int CaptureView_image_capture_hint_acceptable_condition = R.styleable.CaptureView_image_capture_hint_acceptable_condition;

    private Styleables() {
    }
}
