package unnamed;

/**
 * Something whose shading can be turned on or off.
 */
public interface Shadeable {

    /**
     * Turns shading on or off.
     *
     * @param shaded is {@code true} to shade and {@code false} otherwise
     */
    void setShaded(boolean shaded);

}
