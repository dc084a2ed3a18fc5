/*
 * Gives a message type's default MessageLite instance and reports whether it is initialized.
 */
package unnamed;

public interface DefaultInstanceHolder {

	MessageLite getDefaultInstanceForType();

	boolean isInitialized();

}
