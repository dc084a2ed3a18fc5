package unnamed;

/**
 * A UI element which can be selected and enabled.
 */
public interface Switchable {

  /**
   * Whether the control is selected.
   */
  boolean isSelected();

  /**
   * Whether the control is enabled.
   */
  boolean isEnabled();

}
