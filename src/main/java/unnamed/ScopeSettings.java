/*
 * Gives the gallery a CameraView that reports itself enabled and ignores every logging, screen and
 * sort-order call, so none of them throws or records anything.
 */
package unnamed;

/**
 * The settings that AppInitializer hands to the root scope's ScopedApplicationModule: the host's
 * side of the gallery (CameraView). The card finder is on; the app has no analytics events for the
 * gallery's screens, timings and sort order, so those go nowhere.
 */
public final class ScopeSettings implements CameraView {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void logEvent(ScreenEvent event) {
    }

    @Override
    public void openScreen(AlbumType albumType) {
    }

    @Override
    public void logScreenEntry(ScreenEntry entry) {
    }

    @Override
    public void setSortOrder(SortOrder sortOrder) {
    }

    @Override
    public void logScreenTiming(TimingEvent event) {
    }

    @Override
    public void closeScreen(AlbumType albumType) {
    }
}
