/*
 * Provides contact card images and saves contact info as reactive Singles. Each request is handed
 * to a task object built with this repository and the contact id. The context and sync manager are
 * fixed at construction and can also be read through the static accessors. Loading never signals
 * an error to subscribers, while saving reports its outcome through the Single driven by
 * ContentOperationBatch.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public final class ContactImageRepository implements ContactImageRepositoryContract {
    public final Context context;
    public final CardContactSync syncDatabaseManager;

    public ContactImageRepository(Context context, CardContactSync syncDatabaseManager) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(syncDatabaseManager, "syncDatabaseManager");
        this.context = context;
        this.syncDatabaseManager = syncDatabaseManager;
    }

    @Override
    public Single<ContactImageRepositoryContract.CardImage> loadCardImage(String contactId) {
        Intrinsics.checkParameterIsNotNull(contactId, "contactId");
        // Any failure from UriResolveTask becomes CardImage.NoImage for the same contactId, so
        // callers cannot tell a missing image from a lookup that failed.
        Single<ContactImageRepositoryContract.CardImage> single = Single.fromCallable(new UriResolveTask(this, contactId)).onErrorReturnItem(new ContactImageRepositoryContract.CardImage.NoImage(contactId));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  …rnItem(CardImage.NoImage)");
        return single;
    }

    @Override
    public Single<Boolean> saveContactInfo(List<Bundle> info, String contactId) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        Intrinsics.checkParameterIsNotNull(contactId, "contactId");
        Single<Boolean> single = Single.create(new ContentOperationBatch<>(this, info, contactId));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { emitter …ter.onSuccess(true)\n    }");
        return single;
    }

    public static final Context getContext(ContactImageRepository repository) {
        return repository.context;
    }

    public static final CardContactSync getSyncDatabaseManager(ContactImageRepository repository) {
        return repository.syncDatabaseManager;
    }
}
