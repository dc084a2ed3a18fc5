/*
 * Completes an emitter after comparing the stored current token with the last entry of the
 * semicolon-separated token list that GCa.super_ does not skip. When jBa.throw_ reports no match,
 * sync state is reset: both sync times become -1 and the sync database manager is cleared. All
 * preferences and the manager are reached through the SyncRepository given to the constructor.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class LastTokenEmitter implements ThrowingConsumer {

    @Override
    public final void accept(CompletableEmitter emitter) throws ContactStorageException {
        jBa.byte_(emitter, "emitter");

        // Splits the stored token string on ";" and walks it from the end, so the first entry kept
        // by the loop is the latest one.
        List list = JCa.do__22(SyncRepository.getSecurePreferences(this.tracker).getTokens(), new String[]{";"}, false, 0, 6, null);
        ListIterator tokens = list.listIterator(list.size());
        Object item;

        // find the last non-blank token
        do {
            if (!tokens.hasPrevious()) {
                item = null;
                break;
            }

            item = tokens.previous();
        } while(GCa.super_((String)item));

        String token = (String)item;
        // If the list is empty or every entry is skipped, token is null and the stored token is
        // compared against null.
        if (!jBa.throw_(SyncRepository.getSecurePreferences(this.tracker).getToken(), token)) {
            SyncRepository.getSyncDataPreferences(this.tracker).setLastSyncTime(-1L);
            SyncRepository.getSyncDataPreferences(this.tracker).setLastUpdateTime(-1L);
            SyncRepository.getSyncDatabaseManager(this.tracker).clear();
        }

        emitter.onComplete();
    }

    public final SyncRepository tracker;

    public LastTokenEmitter(SyncRepository repository) {
        this.tracker = repository;
    }

}
