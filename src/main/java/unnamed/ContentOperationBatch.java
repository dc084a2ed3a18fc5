/*
 * Saves a card's edited contact fields as one batch of content provider operations and reports
 * success through a Single emitter. For each bundle it queues a data operation, followed by extra
 * operations for that bundle's rect spans, which point back at the data operation by batch index.
 * It then appends an update that marks the card row as changed, and applies the whole batch under
 * the provider authority.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.os.Bundle;
import android.util.Pair;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;

import java.util.List;

public final class ContentOperationBatch<T> implements SingleOnSubscribe<Boolean> {
    public final List bundles;
    public final String cardId;
    public final ContactImageRepository repository;

    public ContentOperationBatch(ContactImageRepository contactImageRepository, List list, String str) {
        this.repository = contactImageRepository;
        this.bundles = list;
        this.cardId = str;
    }

    @Override
    public final void subscribe(SingleEmitter2<Boolean> singleEmitter) {
        Intrinsics.checkParameterIsNotNull(singleEmitter, "emitter");
        ContactSaver contactSaver = new ContactSaver(ContactImageRepository.getContext(this.repository));
        BatchBuilder batchBuilder = new BatchBuilder();
        for (Bundle bundle : (List<Bundle>) this.bundles) {
            ContentProviderOperation contentProviderOperationNewDataOperation = contactSaver.newDataOperation(bundle, AccountUris.getUri(ContactImageRepository.getContext(this.repository)), this.cardId);
            // A bundle that yields no data operation is skipped, and so are its rect spans.
            if (contentProviderOperationNewDataOperation != null) {
                batchBuilder.add(contentProviderOperationNewDataOperation);
                List<Pair<String, String>> rectSpans = ContactDataConverter.getRectSpans(bundle);
                // The extra operations refer back to the data operation just added
                int dataOperationIndex = batchBuilder.size() - 1;
                for (Pair<String, String> pair : rectSpans) {
                    ContentProviderOperation contentProviderOperationNewContactExtraOperation = contactSaver.newContactExtraOperation(pair, dataOperationIndex);
                    if (contentProviderOperationNewContactExtraOperation != null) {
                        batchBuilder.add(contentProviderOperationNewContactExtraOperation);
                    }
                }
            }
        }
        // This update is queued after all data operations. It selects the row whose _id equals
        // cardId and sets status to CHANGED_BODY, is_delete to "0" and is_edited to "2".
        batchBuilder.add(ContentProviderOperation.newUpdate(DocumentUris.getUri(ContactImageRepository.getContext(this.repository))).withSelection("_id=?", new String[]{this.cardId}).withValue("status", Card.CardStatus.CHANGED_BODY.name()).withValue("is_delete", "0").withValue("is_edited", "2").build());
        batchBuilder.apply(new ContentResolverHelper(ContactImageRepository.getContext(this.repository).getContentResolver()), BcrContentProvider.getAuthority(ContactImageRepository.getContext(this.repository)));
        ContactImageRepository.getSyncDatabaseManager(this.repository);
        // Exceptions from building or applying the batch are not caught here, so they leave
        // subscribe before success is emitted.
        singleEmitter.onSuccess(true);
    }
}
