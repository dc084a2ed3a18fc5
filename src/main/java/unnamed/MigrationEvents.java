package unnamed;

/**
 * The events between the rescan dialog and the migration step that rescans the cards: the
 * dialog's clicks go in (incoming), the step's progress comes out (outgoing).
 */
public final class MigrationEvents {
    public final PublishRelay<Incoming> incoming = PublishRelay.create();
    public final PublishRelay<Outgoing> outgoing = PublishRelay.create();

    public final PublishRelay<Incoming> incoming() {
        return incoming;
    }

    public final PublishRelay<Outgoing> outgoing() {
        return outgoing;
    }

    public abstract static class Incoming {

        public abstract static class Click extends Incoming {

            /** The user agreed to recognize the cards again. */
            public static final class RescanClick extends Click {
                public static final RescanClick instance = new RescanClick();
            }

            /** The user skipped, stopped or closed the rescan. */
            public static final class ButtonClick extends Click {
                public static final ButtonClick instance = new ButtonClick();
            }

            public static final class ErrorEvent extends Click {
                public final Throwable error;

                public ErrorEvent(Throwable error) {
                    this.error = error;
                }

                public final Throwable getError() {
                    return error;
                }
            }
        }
    }

    public abstract static class Outgoing {

        public abstract static class Event extends Outgoing {

            /** Cards to recognize again: the rescan starts over this many of them. */
            public static final class PoorQuality extends Event {
                public final int reason;

                public PoorQuality(int reason) {
                    this.reason = reason;
                }

                public final int getReason() {
                    return reason;
                }
            }

            public static final class Success extends Event {
                public static final Success instance = new Success();
            }

            /** The rescan stopped; it may be asked for again. */
            public static final class Retry extends Event {
                public static final Retry instance = new Retry();
            }
        }
    }
}
