/*
 * Function object bound to one presenter at construction: it forwards each outgoing migration
 * event through MigrationPresenter's static accessor and returns Unit.
 */
package unnamed;

/**
 * Bound reference to MigrationPresenter.handleOutgoingEvent.
 */
public final class OutgoingEventReference extends Lambda<Unit> implements Function1<MigrationEvents.Outgoing.Event, Unit> {
    public final MigrationPresenter presenter;

    public OutgoingEventReference(MigrationPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(MigrationEvents.Outgoing.Event event) {
        MigrationPresenter.accessHandleOutgoingEvent(presenter, event);
        return Unit.INSTANCE;
    }
}
