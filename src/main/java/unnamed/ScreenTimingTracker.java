/*
 * Passes navigation events to the configurator and measures how long the user spends between them.
 * Long.MIN_VALUE means a timer has not started. The photo timer and the album-sort timer each pair
 * a start time with a list position, so the matching applied event can report how far the position
 * moved and how much time passed. reset clears all four timers but keeps the stored positions.
 */
package unnamed;

public final class ScreenTimingTracker implements Navigator {
    private final CameraView configurator;
    private int photoPosition;
    private long photoStartTime = Long.MIN_VALUE;
    private int albumSortPosition;
    private long albumStartTime = Long.MIN_VALUE;
    private long sortStartTime = Long.MIN_VALUE;
    private long sortedStartTime = Long.MIN_VALUE;

    @Override
    public void onUserAlbumSelected() {
        this.configurator.openScreen(AlbumType.USER_ALBUM);
    }

    @Override
    public void onSortedAlbumSelected() {
        this.configurator.openScreen(AlbumType.SORTED_ALBUM);
    }

    @Override
    public void onDevicePhotosSelected() {
        // Starts the timer that onScreenLeft, onAlbumClosed and both sort-applied events measure
        // from.
        this.albumStartTime = System.currentTimeMillis();
        this.configurator.openScreen(AlbumType.DEVICE_PHOTOS);
    }

    @Override
    public void onDevicePhotosTabSelected() {
        this.configurator.closeScreen(AlbumType.DEVICE_PHOTOS);
    }

    @Override
    public void onScreenEntered(AlbumType screen) {
        jBa.byte_(screen, "screen");
        // Only the first entry after construction or reset is timed and logged; later entries keep
        // the earlier start time.
        if (this.sortedStartTime == Long.MIN_VALUE) {
            this.sortedStartTime = System.currentTimeMillis();
            this.configurator.logScreenTiming(new TimingEvent.ScreenEntered(screen));
        }
    }

    @Override
    public void onScreenLeft(AlbumType screen) {
        jBa.byte_(screen, "screen");
        // Logs nothing unless both timers are running. For example, if the album opened at 1000,
        // the screen was entered at 4000 and left at 6000, the event gets 5000 and 2000.
        if (this.albumStartTime != Long.MIN_VALUE && this.sortedStartTime != Long.MIN_VALUE) {
            long tillPhotoSelected = System.currentTimeMillis();
            this.configurator.logScreenTiming(new TimingEvent.ScreenLeft(screen, tillPhotoSelected - this.albumStartTime, tillPhotoSelected - this.sortedStartTime));
        }
    }

    @Override
    public void onAlbumClosed() {
        if (this.albumStartTime != Long.MIN_VALUE) {
            this.configurator.logEvent(new ScreenEvent.ItemSelected(System.currentTimeMillis() - this.albumStartTime));
        }
    }

    @Override
    public void onPhotoSelected(AlbumType screen, int position) {
        jBa.byte_(screen, "screen");
        this.photoStartTime = System.currentTimeMillis();
        this.photoPosition = position;
        this.configurator.logEvent(new ScreenEvent.ShowScreen(screen));
    }

    @Override
    public void onPhotoSortApplied(AlbumType screen, int position, ScanMode sortActivity) {
        jBa.byte_(screen, "screen");
        jBa.byte_(sortActivity, "sortActivity");
        // Logs only when both the album timer and the photo timer are set. For example, a photo
        // selected at position 3 at time 10000, in an album opened at 9000, then applied at
        // position 7 at time 12500, logs 4, 3500 and 2500.
        if (!(this.albumStartTime == Long.MIN_VALUE || this.photoStartTime == Long.MIN_VALUE)) {
            long time = System.currentTimeMillis();
            this.configurator.logEvent(new ScreenEvent.ScreenSorted(screen, position - this.photoPosition, time - this.albumStartTime, time - this.photoStartTime, sortActivity));
        }
        this.photoPosition = position;
        // Clearing the timer means a second apply without a new selection logs nothing, while the
        // new position becomes the baseline for the next move.
        this.photoStartTime = Long.MIN_VALUE;
    }

    @Override
    public void onAlbumSortChanged(AlbumType screen, int position) {
        jBa.byte_(screen, "screen");
        this.sortStartTime = System.currentTimeMillis();
        this.albumSortPosition = position;
        this.configurator.logEvent(new ScreenEvent.ShowScreen(screen));
    }

    @Override
    public void onAlbumSortApplied(AlbumType screen, int position, ScanMode sortActivity) {
        jBa.byte_(screen, "screen");
        jBa.byte_(sortActivity, "sortActivity");
        // Follows the same rules as the photo case, but measures from the start of the album sort
        // change.
        if (!(this.albumStartTime == Long.MIN_VALUE || this.sortStartTime == Long.MIN_VALUE)) {
            long time = System.currentTimeMillis();
            this.configurator.logEvent(new ScreenEvent.ScreenSorted(screen, position - this.albumSortPosition, time - this.albumStartTime, time - this.sortStartTime, sortActivity));
        }
        this.albumSortPosition = position;
        this.sortStartTime = Long.MIN_VALUE;
    }

    @Override
    public void reset() {
        this.albumStartTime = Long.MIN_VALUE;
        this.sortedStartTime = Long.MIN_VALUE;
        this.sortStartTime = Long.MIN_VALUE;
        this.photoStartTime = Long.MIN_VALUE;
    }

    @Override
    public void onPhotoCountChanged(AlbumType screen, int photoCount) {
        jBa.byte_(screen, "screen");
        this.configurator.logScreenEntry(new ScreenEntry(screen, photoCount));
    }

    @Override
    public void onSortOrderChanged(SortOrder sortOrder) {
        jBa.byte_(sortOrder, "sortOrder");
        this.configurator.setSortOrder(sortOrder);
    }

    public ScreenTimingTracker(CameraView galleryConfigurator) {
        jBa.byte_(galleryConfigurator, "galleryConfigurator");
        this.configurator = galleryConfigurator;
    }
}
