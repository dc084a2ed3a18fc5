/*
 * Wraps CardSyncUseCase.downloadCardsByIds as a Kotlin function reference, so the method can be
 * passed along a stream as a Function1. getName, getOwner and getSignature describe that method to
 * Kotlin reflection.
 */
package unnamed;

import java.util.List;

/**
 * Downloads the cards whose ids the sync repository reports.
 */
public final class CardIdsHandler extends FunctionReference implements Function1<List<String>, Single<Function1<SyncState, SyncState>>> {
    public CardIdsHandler(CardSyncUseCase useCase) {
        super(1, useCase);
    }

    @Override
    public final String getName() {
        return "downloadCardsByIds";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CardSyncUseCase.class);
    }

    @Override
    public final String getSignature() {
        return "downloadCardsByIds(Ljava/util/List;)Lio/reactivex/Single;";
    }

    @Override
    public final Single<Function1<SyncState, SyncState>> invoke(List<String> p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // The receiver is the use case given to super in the constructor; the list goes to it
        // unchanged, and its Single of state reducers is returned.
        return CardSyncUseCase.access$downloadCardsByIds((CardSyncUseCase) this.receiver, p1);
    }
}
