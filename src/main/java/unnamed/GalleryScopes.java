/*
 * Keeps one text value in a static field, starting as an empty string. Every instance reads and
 * replaces that same value through its accessors, and setText rejects null.
 */
package unnamed;

public final class GalleryScopes {

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "<set-?>");
        GalleryScopes.text = text;
    }

    public static final GalleryScopes instance = new GalleryScopes();

    public static String text = "";


}
