package unnamed;

public final class PowerOfTwo {
    /**
     * Returns a power of two size for the given target capacity.
     */
    public static int nextPowerOfTwo(int x) {
        // For example, 5 gives 8, 8 gives 8, and 1 gives 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
    }
}
