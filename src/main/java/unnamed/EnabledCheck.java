/*
 * Declares a single query for whether the implementer is enabled.
 */
package unnamed;

public interface EnabledCheck {
	public boolean isEnabled();
}
