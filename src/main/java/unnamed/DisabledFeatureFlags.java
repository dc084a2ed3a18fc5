/*
 * Switchable that always reports both enabled and selected as false.
 */
package unnamed;

public final class DisabledFeatureFlags implements Switchable {

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public boolean isSelected() {
    return false;
  }
}
