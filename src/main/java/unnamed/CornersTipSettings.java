/*
 * Holds a colour resource id and an offset that the boundary view's renderer reads.
 */
package unnamed;

/**
 * How the boundary view draws: its colour resource, and how far the top corner tips sit below the
 * top (the capture view's top inset). The boundary view starts with the light theme's colour.
 */
public final class CornersTipSettings {
    public final int color;
    public final int size;

    public CornersTipSettings() {
        // The default starts with zero offset, so the tips sit at the very top.
        this(ColorResources.uic_light_capture_view, 0);
    }

    public CornersTipSettings(int color, int size) {
        this.color = color;
        this.size = size;
    }

    public final int getColor() {
        return this.color;
    }

    public final int getSize() {
        return this.size;
    }
}
