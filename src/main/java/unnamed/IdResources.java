/*
 * Gathers the capture screen's view ids under one class by copying each one from the ViewIds2
 * field of the same name. The private constructor keeps the class from being instantiated.
 */
package unnamed;

/**
 * The capture view's view ids, as ViewIds2 holds them.
 */
public final class IdResources {
    public static final int camera_preview = ViewIds2.camera_preview;
    public static final int need_permission_hint_message = ViewIds2.need_permission_hint_message;
    public static final int need_permission_hint_title = ViewIds2.need_permission_hint_title;
    public static final int need_permissions_hint_view = ViewIds2.need_permissions_hint_view;
    public static final int uic_image_capture_capture_image_manually_button = ViewIds2.uic_image_capture_capture_image_manually_button;
    public static final int uic_image_capture_hint_text_view = ViewIds2.uic_image_capture_hint_text_view;

    private IdResources() {
    }
}
