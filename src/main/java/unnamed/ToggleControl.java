/*
 * Control contract covering active, enabled and visible state plus reset.
 */
package unnamed;

public interface ToggleControl {
    void setActive(boolean active);

    boolean isActive();

    boolean isEnabled();

    void reset();

    void setVisible(boolean visible);

    boolean isVisible();
}
