/*
 * Closed set of screen events, each nested final subclass carrying its own payload. Subclasses
 * reach the base through the constructor that takes a DefaultConstructorMarker, always passing
 * null, and that constructor just forwards to the no-argument one.
 */
package unnamed;

public abstract class ScreenEvent {

    public static final class ShowScreen extends ScreenEvent {
        public final AlbumType screen;

        public ShowScreen(AlbumType screen) {
            super(null);
            Intrinsics.checkParameterIsNotNull(screen, "screen");
            this.screen = screen;
        }
    }

    public static final class ItemSelected extends ScreenEvent {
        public final long itemId;

        public ItemSelected(long j) {
            super(null);
            this.itemId = j;
        }
    }

    public static final class ScreenSorted extends ScreenEvent {
        public final int from;
        public final AlbumType screen;
        public final ScanMode sortActivity;
        public final long to;
        public final long extra;

        /**
         * The constructor arguments map in order: i to from, j to to, and k to extra. Screen and
         * sortActivity must be non-null, while the numeric fields are taken as given.
         */
        public ScreenSorted(AlbumType screen, int i, long j, long k, ScanMode sortActivity) {
            super(null);
            Intrinsics.checkParameterIsNotNull(screen, "screen");
            Intrinsics.checkParameterIsNotNull(sortActivity, "sortActivity");
            this.screen = screen;
            this.from = i;
            this.to = j;
            this.extra = k;
            this.sortActivity = sortActivity;
        }
    }

    public ScreenEvent() {
    }

    /**
     * The marker argument is ignored, and only its type tells this constructor apart.
     */
    public ScreenEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
