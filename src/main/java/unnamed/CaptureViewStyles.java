/*
 * Builds the capture view's UiStrings from XML attributes. It reads the CaptureView styled
 * attributes when an AttributeSet is given, asks a StringResolver for each of thirteen strings by
 * passing an attribute index and a default string resource id, and recycles the TypedArray in a
 * finally block whatever happens. With no attributes the resolver receives a null array.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class CaptureViewStyles {

    /**
     * Requires a non-null context; attrs may be null.
     */
    @SuppressLint({"Recycle"})
    public static final UiStrings read(Context context, AttributeSet attrs) {
        Intrinsics.checkNotNullParameter(context, "context");

        TypedArray array;
        if (attrs == null) {
            array = null;
        } else {
            array = context.obtainStyledAttributes(attrs, Styleables.CaptureView);
        }

        Function2<Integer, Integer, String> resolver = new StringResolver(array, context);

        // The try covers every resolve call so the array is recycled even if one of them throws.
        try {
            String needPermissionHintTitle = resolver.invoke(Styleables.CaptureView_need_permission_hint_title, ResourceIds.uic_need_permission_hint_title);

            String needPermissionHintMessage = resolver.invoke(Styleables.CaptureView_need_permission_hint_message, ResourceIds.uic_need_permission_hint_message);

            String rationalePositiveButton = resolver.invoke(Styleables.CaptureView_dialog_permission_rationale_positive_button, ResourceIds.uic_dialog_permission_rationale_positive_button);

            String rationaleNegativeButton = resolver.invoke(Styleables.CaptureView_dialog_permission_rationale_negative_button, ResourceIds.uic_dialog_permission_rationale_negative_button);

            String rationaleTitle = resolver.invoke(Styleables.CaptureView_dialog_permission_rationale_title, ResourceIds.uic_dialog_permission_rationale_title);

            String rationaleMessage = resolver.invoke(Styleables.CaptureView_dialog_permission_rationale_message, ResourceIds.uic_dialog_permission_rationale_message);

            String settingsPositiveButton = resolver.invoke(Styleables.CaptureView_dialog_permission_settings_positive_button, ResourceIds.uic_dialog_permission_settings_positive_button);

            String settingsNegativeButton = resolver.invoke(Styleables.CaptureView_dialog_permission_settings_negative_button, ResourceIds.uic_dialog_permission_settings_negative_button);

            String settingsTitle = resolver.invoke(Styleables.CaptureView_dialog_permission_settings_title, ResourceIds.uic_dialog_permission_settings_title);

            String settingsMessage = resolver.invoke(Styleables.CaptureView_dialog_permission_settings_message, ResourceIds.uic_dialog_permission_settings_message);

            String captureHintStarted = resolver.invoke(Styleables.CaptureView_image_capture_hint_started, ResourceIds.uic_image_capture_hint_started);

            String captureHintNotAcceptable = resolver.invoke(Styleables.CaptureView_image_capture_hint_not_acceptable_condition, ResourceIds.uic_image_capture_hint_not_acceptable_condition);

            String captureHintAcceptable = resolver.invoke(Styleables.CaptureView_image_capture_hint_acceptable_condition, ResourceIds.uic_image_capture_hint_acceptable_condition);

            // Argument order must match the UiStrings constructor exactly; all thirteen values are
            // Strings, so a swap would still compile and show the wrong text in the wrong place.
            return
                    new UiStrings(
                            needPermissionHintTitle, needPermissionHintMessage, rationalePositiveButton, rationaleNegativeButton, rationaleTitle,
                            rationaleMessage, settingsPositiveButton, settingsNegativeButton, settingsTitle, settingsMessage,
                            captureHintStarted, captureHintNotAcceptable, captureHintAcceptable
                    );
        } finally {
            // array is null when attrs were null, and then there is nothing to recycle.
            if (array != null) {
                array.recycle();
            }
        }
    }
}
