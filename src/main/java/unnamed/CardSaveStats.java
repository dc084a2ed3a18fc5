/*
 * Reads the saved-cards count from the preferences held in the root scope.
 */
package unnamed;

/**
 * How many cards the user has saved: the count that the reminder preferences (GdprPreferences2)
 * keep and that DialogScheduler.setPendingDialog advances on each saved card.
 */
public final class CardSaveStats {

    public static int getCount() {
        // Opens the root scope and looks up the preferences on every call; nothing is cached here.
        return ScopeManager.openScope("ROOT_SCOPE").getInstance(GdprPreferences2.class).getSavedCardsCount();
    }
}
