/*
 * Holds the per-axis factors as one immutable value; the outer class is only a namespace and
 * cannot be instantiated.
 */
package unnamed;

/**
 * Scale factors between the crop edges' coordinates and the shown image.
 */
public final class ScaleFactors {
    private ScaleFactors() {
    }

    public static final class Factor {
        public final float scaleX;
        public final float scaleY;

        public Factor(float scaleX, float scaleY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }

        public float getScaleX() {
            return scaleX;
        }

        public float getScaleY() {
            return scaleY;
        }

        /** One factor for lengths that have no direction (touch tolerances): the smaller one. */
        public float getScale() {
            // The smaller factor keeps a scaled length within both axes: for scaleX 2.0 and scaleY
            // 1.5 it gives 1.5.
            return Math.min(scaleX, scaleY);
        }
    }
}
