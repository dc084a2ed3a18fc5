package unnamed;

/**
 * The cloud sync's data side: what SyncRepository (SyncRepository.kt) implements, and what
 * ComponentRegistry2 names in the root scope. SyncRepository.kt is not in the build yet
 * (CardsUploadApi and CardSyncUseCase hold the sync today), so no member is declared here; its
 * members come in with it.
 */
public interface SyncInteractor {
}
