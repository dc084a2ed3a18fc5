/*
 * Bridges the rescan dialog and the migration step's ViewRelays. The constructor sets up every
 * subscription, so creating an instance is all the wiring needed. The dialog writes to incoming
 * and reads outgoing, while the relays' states and events cross in the other direction. Only three
 * cases produce anything; every other event or state is dropped.
 */
package unnamed;

/**
 * The events between the rescan dialog and the migration step that rescans the cards: the
 * dialog's clicks go in (incoming), the step's progress comes out (outgoing).
 */
public final class MigrationEvents {
    /**
     * The dialog pushes into this relay through incoming(). The constructor subscribes to it
     * first, turning each click into a state.
     */
    public final PublishRelay<Incoming> incoming = PublishRelay.create();
    public final PublishRelay<Outgoing> outgoing = PublishRelay.create();

    /**
     * Joins the dialog to the migration's own relays: a click goes into the migration as the
     * state of the rescan (rescan: Loading; skip, stop or retry: Crashed, which ends the step
     * without a sync; an error: Crashed with it), and the count of cards to rescan and the end of
     * the rescan come out to the dialog.
     */
    public MigrationEvents(final ViewRelays relays) {
        incoming.subscribe(new Consumer<Incoming>() {
            @Override
            public void accept(Incoming click) {
                // The checks run in order. Any Click that is neither RescanClick nor ErrorEvent,
                // such as ButtonClick, falls to the last branch.
                if (click instanceof Incoming.Click.RescanClick) {
                    relays.getStateRelay().accept(ViewRelays.State.Ready.Loading.INSTANCE);
                } else if (click instanceof Incoming.Click.ErrorEvent) {
                    relays.getStateRelay().accept(new ViewRelays.State.Ready.Crashed(((Incoming.Click.ErrorEvent) click).getError()));
                } else {
                    // Crashed needs a Throwable, so a declined rescan is given a
                    // CancellationException as its cause.
                    relays.getStateRelay().accept(new ViewRelays.State.Ready.Crashed(new java.util.concurrent.CancellationException("rescan declined")));
                }
            }
        });
        relays.getEventRelay().subscribe(new Consumer<ViewRelays.Event>() {
            @Override
            public void accept(ViewRelays.Event event) {
                // Every other event type is ignored. Only the card count crosses over, as the
                // value of PoorQuality.
                if (event instanceof ViewRelays.Event.Count.CardCount) {
                    outgoing.accept(new Outgoing.Event.PoorQuality(((ViewRelays.Event.Count.CardCount) event).getCardsCount()));
                }
            }
        });
        relays.getStateRelay().subscribe(new Consumer<ViewRelays.State>() {
            @Override
            public void accept(ViewRelays.State state) {
                // Success is emitted each time the state relay accepts Initial, not only the first
                // time.
                if (state instanceof ViewRelays.State.Ready.Initial) {
                    outgoing.accept(Outgoing.Event.Success.instance);
                }
            }
        });
    }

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
                /**
                 * This click carries no data, so one shared instance serves every emission.
                 */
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
                /**
                 * Set from getCardsCount of a CardCount event, as the constructor shows.
                 */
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
