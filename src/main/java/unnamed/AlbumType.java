/*
 * Three album kinds; their ordinals follow the declaration order below.
 */
package unnamed;

public enum AlbumType {

    DEVICE_PHOTOS,

    USER_ALBUM,

    SORTED_ALBUM

}
