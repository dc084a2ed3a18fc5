/*
 * Lets callers catch a full storage separately from other IOExceptions.
 */
package unnamed;

import java.io.IOException;

/**
 * An IOException for a write that failed because the storage has no room left.
 */
public class StorageFullException extends IOException {
    /**
     * A fixed value, so the serialized form does not change when the class is recompiled.
     */
    public static final long serialVersionUID = 1L;

    public StorageFullException(String message) {
        super(message);
    }
}
