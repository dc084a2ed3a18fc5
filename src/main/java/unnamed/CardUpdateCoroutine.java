/*
 * Wraps a card-upload response as a no-argument function. When invoked, it marks the cards listed
 * in the response results as synced, through the repository's sync database manager. The
 * cardUpdaters array is passed along with the results. Any throwable raised on the way is rethrown
 * unchanged rather than wrapped.
 */
package unnamed;

import com.mitavik.mobile.bcr.model.BcrCardUpdateData;

public final class CardUpdateCoroutine extends Lambda implements Function0 {
    public final SyncRepository repository;
    public final Response<UploadCardsResponseModel> cardsProvider;
    public final Card[] cardUpdaters;

    public CardUpdateCoroutine( SyncRepository repository, Response<UploadCardsResponseModel> cardsProvider, Card[] cardUpdaters ) {
        super(0);
        this.repository = repository;
        this.cardsProvider = cardsProvider;
        this.cardUpdaters = cardUpdaters;
    }

    public final void updateCards() {
        try {
            UploadCardsResponseModel response = cardsProvider.body();
            // A null body or null results both fall through to an empty array, so neither case
            // reaches the database manager.
            BcrCardUpdateData[] results = response != null ? response.getResults() : null;
            if ( results == null ) {
                results = new BcrCardUpdateData[ 0 ];
            }
            // Marking only happens when at least one result came back, so empty responses leave
            // the database untouched.
            if ( !( results.length == 0 ) ) {
                SyncRepository.getSyncDatabaseManager( repository ).markCardsSynced( results, cardUpdaters );
            }
        } catch ( Throwable throwable ) {
            // The original throwable is rethrown as is, including checked exceptions.
            throw sneakyThrow( throwable );
        }
    }

    @Override public Object invoke() {
        updateCards();
        // The caller gets the shared Unit instance, never a result of the update.
        return Unit.INSTANCE;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        // The unchecked cast to T is erased, so nothing is converted; the method never returns
        // normally, and its RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
