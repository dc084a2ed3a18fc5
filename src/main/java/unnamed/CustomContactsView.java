/*
 * Adds the premium offer calls to ContentView; showFreeCardsCount gets the cards left and the pool
 * size, such as 3 and 10.
 */
package unnamed;

/**
 * The card holder's view: the sync state of {@link ContentView} and the premium offer with the
 * free-card counter.
 */
public interface CustomContactsView extends ContentView {
    void showFreeCardsCount(int cardsLeft, int maxFreeCards);

    void showPremiumOfferState(boolean isShow);

    void openStore();

    void onPromoLink(String promocode);

    void showDialog();
}
