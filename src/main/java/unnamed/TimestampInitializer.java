/*
 * As an Action, run is called by the Rx chain it is placed in, and calls reset on the use case's
 * repository through the static access$getRepository$p accessor.
 */
package unnamed;

/**
 * The sync's first step: the repository checks its sync state before anything is sent.
 */
public final class TimestampInitializer<T> implements Action {
    public final CardSyncUseCase useCase;

    public TimestampInitializer(CardSyncUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final void run() {
        CardSyncUseCase.access$getRepository$p(this.useCase).reset();
    }
}
