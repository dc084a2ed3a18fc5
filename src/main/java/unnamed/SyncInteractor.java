package unnamed;

/**
 * The cloud sync's data side: what SyncRepository (SyncRepository.kt) implements, and what
 * ComponentRegistry2 names in the root scope. Its callers reach it as CardsUploadApi, which
 * SyncRepository implements too, so no member is declared here.
 */
public interface SyncInteractor {
}
