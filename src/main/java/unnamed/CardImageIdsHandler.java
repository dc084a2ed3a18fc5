/*
 * Wraps CardSyncUseCase.handleCardImageIds as a Kotlin function reference, so the method can be
 * passed along a stream as a Function1, with name and signature described for reflection.
 */
package unnamed;

import java.util.Map;

/**
 * Uploads the changed card images that the sync repository reports.
 */
public final class CardImageIdsHandler extends FunctionReference implements Function1<Map<String, String>, Observable<?>> {
    public CardImageIdsHandler(CardSyncUseCase useCase) {
        super(1, useCase);
    }

    @Override
    public final String getName() {
        return "handleCardImageIds";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CardSyncUseCase.class);
    }

    @Override
    public final String getSignature() {
        return "handleCardImageIds(Ljava/util/Map;)Lio/reactivex/Observable;";
    }

    @Override
    public final Observable<?> invoke(Map<String, String> p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // The receiver is the use case given to super; the map goes to it unchanged.
        return CardSyncUseCase.access$handleCardImageIds((CardSyncUseCase) this.receiver, p1);
    }
}
