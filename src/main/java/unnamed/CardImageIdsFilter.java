/*
 * Singleton predicate that accepts an image-id map only when it has at least one entry; null fails
 * the parameter check.
 */
package unnamed;

import java.util.Map;

public final class CardImageIdsFilter<T> implements Predicate2<Map<String, String>> {
    public static final CardImageIdsFilter INSTANCE = new CardImageIdsFilter();

    @Override
    public final boolean test(Map<String, String> cardImageIds) {
        Intrinsics.checkParameterIsNotNull(cardImageIds, "cardImageIds");
        return !cardImageIds.isEmpty();
    }
}
