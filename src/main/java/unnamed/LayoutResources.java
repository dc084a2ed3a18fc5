/*
 * Re-exports the capture view's common-views layout id under this class.
 */
package unnamed;

/**
 * The capture view's layout, as LayoutIds2 holds it.
 */
public final class LayoutResources {
    public static final int uic_capture_view_common_views = LayoutIds2.uic_capture_view_common_views;

    private LayoutResources() {
    }
}
