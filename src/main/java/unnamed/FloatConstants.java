package unnamed;

/**
 * This object defines constants useful when working with floats.
 */
public final class FloatConstants {
    /**
     * Not-a-Number float value.
     */
    public static final float NAN = 0f / 0f;
    /**
     * Positive infinity.
     */
    public static final float POSITIVE_INFINITY = 1f / 0f;
    /**
     * Negative infinity.
     */
    public static final float NEGATIVE_INFINITY = -1f / 0f;

    /**
     * Largest finite float value.
     */
    public static float maxValue = Float.MAX_VALUE;

    /**
     * Smallest positive nonzero float value.
     */
    public static final float MIN_VALUE = 1.401298464324817E-45f;

    public static final FloatConstants INSTANCE;

    public final float getMaxValue() {
        return maxValue;
    }

    static {
        maxValue = Float.MAX_VALUE;
        INSTANCE = new FloatConstants();
    }
}
