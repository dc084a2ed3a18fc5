/*
 * Two kinds of event carry the data. ScreenEntered holds only the AlbumType, and ScreenLeft adds
 * the two elapsed times. Both are immutable once built.
 */
package unnamed;

/**
 * The card finder hint's timings that ScreenTimingTracker logs: when it was first shown, and when
 * it was left, with the time since the gallery opened and since the hint was shown.
 */
public abstract class TimingEvent {

    public static final class ScreenEntered extends TimingEvent {
        public final AlbumType screen;

        public ScreenEntered(AlbumType screen) {
            // A null screen is rejected as soon as the event is made, so readers of screen never
            // see null.
            Intrinsics.checkParameterIsNotNull(screen, "screen");
            this.screen = screen;
        }
    }

    public static final class ScreenLeft extends TimingEvent {
        public final AlbumType screen;
        public final long sinceGalleryOpened;
        public final long sinceScreenEntered;

        /**
         * The two durations are stored as given, with no check on sign or order. The caller
         * computes them.
         */
        public ScreenLeft(AlbumType screen, long sinceGalleryOpened, long sinceScreenEntered) {
            Intrinsics.checkParameterIsNotNull(screen, "screen");
            this.screen = screen;
            this.sinceGalleryOpened = sinceGalleryOpened;
            this.sinceScreenEntered = sinceScreenEntered;
        }
    }
}
