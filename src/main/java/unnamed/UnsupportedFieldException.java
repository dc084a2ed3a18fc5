package unnamed;

/**
 * Indicates that an unsupported field was attempted.
 */

public class UnsupportedFieldException extends AppRuntimeException2 {
    /**
     * Serialization version.
     */
    public static final long serialVersionUID = -189676278478L;

    /**
     * Constructs a new {@code UnsupportedFieldException} with the specified message.
     */
    public UnsupportedFieldException(String message) {
        // Thrown, for example, by BuddhistDate.range for an unsupported ChronoField.
        super(message);
    }

}
