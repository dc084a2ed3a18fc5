/*
 * Declaration order fixes each constant's ordinal, so only constants appended at the end keep
 * existing ordinals unchanged.
 */
package unnamed;

/**
 * The gallery's screens, as its analytics name them: an album of the user, the sorted album and
 * the device's photos.
 */
public enum Screen {
    USER_ALBUM,
    SORTED_ALBUM,
    DEVICE_PHOTOS
}
