package unnamed;

/**
 * Known state of a runtime permission.
 */
public enum PermissionState {

    /**
     * Not yet determined, so neither granted nor denied.
     */
    UNKNOWN,

    /**
     * Permission is granted
     */
    GRANTED,

    /**
     * Permission is denied.
     */
    DENIED
}
