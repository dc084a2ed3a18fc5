/*
 * Declares callbacks only, none of which return a value. They cover album and tab choices,
 * entering and leaving a screen, photo picks, sort changes and photo counts. Most take the
 * AlbumType of the screen they happen on, so one implementation can serve every album screen.
 */
package unnamed;

/**
 * The gallery's Navigator, which its callers also hold as the analytics interactor: what the
 * album screens and the card finder report, as ScreenTimingTracker times and logs it.
 */
public interface Navigator {
    void onUserAlbumSelected();

    void onSortedAlbumSelected();

    void onDevicePhotosSelected();

    void onDevicePhotosTabSelected();

    void onScreenEntered(AlbumType screen);

    void onScreenLeft(AlbumType screen);

    void onAlbumClosed();

    void onPhotoSelected(AlbumType screen, int position);

    void onPhotoSortApplied(AlbumType screen, int position, ScanMode sortActivity);

    void onAlbumSortChanged(AlbumType screen, int position);

    void onAlbumSortApplied(AlbumType screen, int position, ScanMode sortActivity);

    void reset();

    void onPhotoCountChanged(AlbumType screen, int photoCount);

    void onSortOrderChanged(SortOrder sortOrder);
}
