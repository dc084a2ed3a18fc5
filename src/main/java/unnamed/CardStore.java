/*
 * Reads one card from the contact database, flags a card as exported through the content provider,
 * and counts the stored cards. getCard and getCardCount both go through
 * DatabaseManager.requireInstance(). markExported instead writes through resolverHelper, which
 * wraps the content resolver of the held context.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.net.Uri;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;

import java.util.Map;

public final class CardStore {

	public final Context context;
	public final ContentResolverHelper resolverHelper;

	public CardStore(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
		this.resolverHelper = new ContentResolverHelper(this.context.getContentResolver());
	}

	/**
	 * Builds a one-entry map from the id to a blank Card and lets LabelResolver.fillRawContacts
	 * fill it from a cursor over all contacts. It then returns the map's entry for that id.
	 */
	public final Card getCard(String id) {
		try {
			Intrinsics.checkNotNullParameter(id, "cardId");
			Card card = new Card();
			Map cards = MapBuilders.mutableMapOf(Pairs.pairOf(id, card));
			LabelResolver.fillRawContacts(DatabaseManager.requireInstance().getAllContactsCursor(), context, cards);
			return (Card) MapLookups.getValue(cards, id);
		} catch (Throwable e) {
			// Any throwable, checked ones included, leaves through rethrow unchanged, so callers
			// see the original exception type.
			throw rethrow(e);
		}
	}

	public final void markExported(final String cardId) {
		Intrinsics.checkNotNullParameter(cardId, "cardId");
		BatchBuilder queue = new BatchBuilder();
		Uri cardsUri = DocumentUris.getUri(context);
		// A single update on the cards URI that sets the export column to 1 for the row whose _id
		// equals cardId.
		queue.add(ContentProviderOperation
				.newUpdate(cardsUri)
				.withSelection("_id=?", new String[]{cardId})
				.withValue("is_exported_to_sales_force", 1)
				.build());

		// The batch is applied under the provider's authority, so the update goes through that
		// content provider.
		String authority = BcrContentProvider.getAuthority(context);
		queue.apply(resolverHelper, authority);
	}

	public final int getCardCount() throws ContactStorageException {
		DatabaseManager instance = DatabaseManager.requireInstance();
		Intrinsics.checkNotNullExpressionValue(instance, "DatabaseManager.getInstance()");

		return instance.getContactsCount();
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so a checked exception is thrown without a throws
		// clause. The RuntimeException return type only lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
