/*
 * Mutable pair of width and height floats with value equality. equals and hashCode both work on
 * float bit patterns, so NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

/**
 * Stores two float state of an object
 */
public class Size2 {
    public float width;
    public float height;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Size2)) return false;

        Size2 size2 = (Size2) o;

        if (Float.compare(size2.width, width) != 0) return false;
        return Float.compare(size2.height, height) == 0;

    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(width);
        result = 31 * result + Float.floatToIntBits(height);
        return result;
    }


    @Override
    public String toString() {
        // Formats as width*height; for example, width 2 and height 3.5 print as "2.0*3.5".
        return width + "" +
                "*" + height;
    }

    public Size2() {
    }

    public Size2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Copies both values into the new instance. A null original throws NullPointerException.
     */
    public Size2(Size2 original) {
        this(original.width, original.height);
    }
}
