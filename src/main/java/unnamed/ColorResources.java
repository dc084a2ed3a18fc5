/*
 * Copies of colour resource ids for the capture view. The light and dark sets each hold
 * background, stroke, icon and text, and capture view ids, and two more ids for the checked button
 * and the capture button belong to neither set.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The capture view's theme colours.
 */
public final class ColorResources {
    public static final int uic_light_background = R.color.uic_light_background;
    public static final int uic_light_stroke = R.color.uic_light_stroke;
    public static final int uic_light_icon_and_text = R.color.uic_light_icon_and_text;
    public static final int uic_light_capture_view = R.color.uic_light_capture_view;
    public static final int uic_dark_background = R.color.uic_dark_background;
    public static final int uic_dark_stroke = R.color.uic_dark_stroke;
    public static final int uic_dark_icon_and_text = R.color.uic_dark_icon_and_text;
    public static final int uic_dark_capture_view = R.color.uic_dark_capture_view;
    public static final int uic_checked_button = R.color.uic_checked_button;
    public static final int uic_capture_button_color = R.color.uic_capture_button_color;

    private ColorResources() {
    }
}
