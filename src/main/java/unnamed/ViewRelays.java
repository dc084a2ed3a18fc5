/*
 * Holds two PublishRelay streams, one for view states and one for view events, and the class trees
 * whose instances travel on them. States fall under Failure (Pending, ThrowableFailure) or Ready
 * (Initial, Loading, Crashed). Events fall under Action.Dismiss, Confirm.Submit and the Count
 * group (Loaded, Empty, CardCount). Leaves that carry a value compare by that value. Leaves with
 * no field expose a shared INSTANCE and, since they don't override equals, compare by identity.
 * Each abstract level has a no-argument constructor plus one taking a DefaultConstructorMarker
 * that just calls it, which lets subclasses write super(null).
 */
package unnamed;

public final class ViewRelays {
    /**
     * A PublishRelay passes each accepted value only to subscribers present at that moment and
     * keeps none for later subscribers.
     */
    public final PublishRelay<ViewRelays.State> stateRelay;
    /**
     * Created separately from stateRelay, so states and events never share a stream.
     */
    public final PublishRelay<ViewRelays.Event> eventRelay;

    public final PublishRelay<ViewRelays.State> getStateRelay() {
        return this.stateRelay;
    }

    public final PublishRelay<ViewRelays.Event> getEventRelay() {
        return this.eventRelay;
    }

    public ViewRelays() {
        // Each relay gets its own create() call. The not-null check throws before the field is
        // assigned if create() returned null.
        PublishRelay relay = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(relay, "PublishRelay.create()");
        this.stateRelay = relay;
        relay = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(relay, "PublishRelay.create()");
        this.eventRelay = relay;
    }

    /**
     * Abstract root of all events, so every event is an instance of one of its subclasses.
     */
    public abstract static class Event {
        public Event() {
        }

        /**
         * The argument is ignored and the no-argument constructor runs; subclasses pick this
         * overload by passing null.
         */
        public Event(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * User action events, with Dismiss as the nested leaf.
         */
        public abstract static class Action extends ViewRelays.Event {
            public Action() {
                super(null);
            }

            public Action(DefaultConstructorMarker constructorMarker) {
                this();
            }

            public static final class Dismiss extends ViewRelays.Event.Action {
                /**
                 * Shared Dismiss value. A separately constructed Dismiss is not equal to it,
                 * because equals is not overridden.
                 */
                public static final ViewRelays.Event.Action.Dismiss INSTANCE = new ViewRelays.Event.Action.Dismiss();

                public Dismiss() {
                    super(null);
                }
            }
        }

        /**
         * Confirmation events, with Submit as the nested leaf.
         */
        public abstract static class Confirm extends ViewRelays.Event {
            public Confirm() {
                super(null);
            }

            public Confirm(DefaultConstructorMarker constructorMarker) {
                this();
            }

            public static final class Submit extends ViewRelays.Event.Confirm {
                /**
                 * Shared Submit value, compared by identity like the other field-less leaves.
                 */
                public static final ViewRelays.Event.Confirm.Submit INSTANCE = new ViewRelays.Event.Confirm.Submit();

                public Submit() {
                    super(null);
                }
            }
        }

        /**
         * Events about the card list: Loaded and Empty carry nothing, while CardCount carries a
         * number.
         */
        public abstract static class Count extends ViewRelays.Event {
            public Count() {
                super(null);
            }

            public Count(DefaultConstructorMarker constructorMarker) {
                this();
            }

            public static final class Loaded extends ViewRelays.Event.Count {
                /**
                 * Shared Loaded value, compared by identity.
                 */
                public static final ViewRelays.Event.Count.Loaded INSTANCE = new ViewRelays.Event.Count.Loaded();

                public Loaded() {
                    super(null);
                }
            }

            public static final class Empty extends ViewRelays.Event.Count {
                /**
                 * Shared Empty value, compared by identity.
                 */
                public static final ViewRelays.Event.Count.Empty INSTANCE = new ViewRelays.Event.Count.Empty();

                public Empty() {
                    super(null);
                }
            }

            /**
             * Unlike the field-less events, this one compares and hashes by its count.
             */
            public static final class CardCount extends ViewRelays.Event.Count {
                public final int cardsCount;

                public final int getCardsCount() {
                    return this.cardsCount;
                }

                /**
                 * Any int is accepted, including zero and negatives; no range check is made.
                 */
                public CardCount(int cardsCount) {
                    super(null);
                    this.cardsCount = cardsCount;
                }

                /**
                 * Bit 1 of defaultsMask selects the default 0 over the given count. Mask 1 with
                 * count 7 gives CardCount(0); mask 0 with count 7 gives CardCount(7). The marker
                 * is ignored.
                 */
                public CardCount(int cardsCount, int defaultsMask, DefaultConstructorMarker constructorMarker) {
                    this((defaultsMask & 1) != 0 ? 0 : cardsCount);
                }

                public CardCount() {
                    // Equivalent to CardCount(0), going through the defaults constructor.
                    this(0, 1, (DefaultConstructorMarker)null);
                }

                @Override
                public boolean equals(final Object obj) {
                    // Equal when it is the same reference, or another CardCount with the same
                    // number. For example, two separately built CardCount(3) objects are equal.
                    if (this != obj) {
                        if (obj instanceof ViewRelays.Event.Count.CardCount) {
                            ViewRelays.Event.Count.CardCount other = (ViewRelays.Event.Count.CardCount)obj;
                            if (this.cardsCount == other.cardsCount) {
                                return true;
                            }
                        }

                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public int hashCode() {
                    // The count is its own hash, so equal counts give equal hashes as equals
                    // requires.
                    return this.cardsCount;
                }

                @Override
                public String toString() {
                    return "CardCount(cardsCount=" + this.cardsCount + ")";
                }
            }
        }
    }

    /**
     * Abstract root of all view states, split into Failure and Ready.
     */
    public abstract static class State {
        public State() {
        }

        public State(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Failure states: Pending and ThrowableFailure.
         */
        public abstract static class Failure extends ViewRelays.State {
            public Failure() {
                super(null);
            }

            public Failure(DefaultConstructorMarker constructorMarker) {
                this();
            }

            public static final class Pending extends ViewRelays.State.Failure {
                /**
                 * Shared Pending value, compared by identity.
                 */
                public static final ViewRelays.State.Failure.Pending INSTANCE = new ViewRelays.State.Failure.Pending();

                public Pending() {
                    super(null);
                }
            }

            /**
             * Failure state holding a Throwable. The field is not final and no constructor here
             * sets it, so it stays null until something assigns it.
             */
            public static final class ThrowableFailure extends ViewRelays.State.Failure {
                public Throwable throwable;

                public final Throwable getThrowable() {
                    return this.throwable;
                }

                @Override
                public boolean equals(final Object obj) {
                    if (this != obj) {
                        if (obj instanceof ViewRelays.State.Failure.ThrowableFailure) {
                            ViewRelays.State.Failure.ThrowableFailure other = (ViewRelays.State.Failure.ThrowableFailure)obj;
                            // areEqual treats two nulls as equal, so two instances whose throwable
                            // is still null compare equal.
                            if (Intrinsics.areEqual(this.throwable, other.throwable)) {
                                return true;
                            }
                        }

                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public int hashCode() {
                    Throwable value = this.throwable;
                    // A null throwable hashes to 0, which stays consistent with equals treating
                    // null throwables as equal.
                    return value != null ? value.hashCode() : 0;
                }

                @Override
                public String toString() {
                    // The text starts with Error rather than the class name, so it reads the same
                    // as Crashed's output for the same throwable.
                    return "Error(throwable=" + this.throwable + ")";
                }
            }
        }

        /**
         * Non-failure states: Initial, Loading and Crashed.
         */
        public abstract static class Ready extends ViewRelays.State {
            public Ready() {
                super(null);
            }

            public Ready(DefaultConstructorMarker constructorMarker) {
                this();
            }

            public static final class Initial extends ViewRelays.State.Ready {
                /**
                 * Shared Initial value, compared by identity.
                 */
                public static final ViewRelays.State.Ready.Initial INSTANCE = new ViewRelays.State.Ready.Initial();

                public Initial() {
                    super(null);
                }
            }

            public static final class Loading extends ViewRelays.State.Ready {
                /**
                 * Shared Loading value, compared by identity.
                 */
                public static final ViewRelays.State.Ready.Loading INSTANCE = new ViewRelays.State.Ready.Loading();

                public Loading() {
                    super(null);
                }
            }

            /**
             * Ready-side state holding a required throwable. Equality follows the throwable's own
             * equals, which for Throwable means the same object unless a subclass overrides it.
             */
            public static final class Crashed extends ViewRelays.State.Ready {
                public final Throwable throwable;

                @Override
                public boolean equals(final Object obj) {
                    if (this != obj) {
                        if (obj instanceof ViewRelays.State.Ready.Crashed) {
                            ViewRelays.State.Ready.Crashed other = (ViewRelays.State.Ready.Crashed)obj;
                            if (Intrinsics.areEqual(this.throwable, other.throwable)) {
                                return true;
                            }
                        }

                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public int hashCode() {
                    Throwable value = this.throwable;
                    return value != null ? value.hashCode() : 0;
                }

                @Override
                public String toString() {
                    return "Error(throwable=" + this.throwable + ")";
                }

                public Crashed(Throwable throwable) {
                    super(null);
                    // A null argument throws here before the field is set, so throwable is never
                    // null once constructed.
                    Intrinsics.checkNotNullParameter(throwable, "throwable");
                    this.throwable = throwable;
                }
            }
        }
    }
}
