/*
 * Immutable pairing of an AlbumType screen with an int index; the screen must be non-null.
 */
package unnamed;

public final class ScreenEntry {
    public final AlbumType screen;
    public final int index;

    public ScreenEntry(AlbumType screen, int index) {
        NullChecks.checkNotNullParameter(screen, "screen");
        this.screen = screen;
        this.index = index;
    }
}
