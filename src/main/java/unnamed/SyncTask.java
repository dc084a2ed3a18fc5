package unnamed;

import java.util.concurrent.Callable;

public final class SyncTask<V> implements Callable<Object> {

	public final SyncRepository repository;

	@Override
	public Object call() {
		doSync();

		return Unit.INSTANCE;
	}

	/**
	 * Resets both timestamps to 0 before marking every card to be uploaded again, then turns backup
	 * off.
	 */
	public final void doSync() {
		SyncRepository.getSyncDataPreferences(repository).setDataTimestamp(0L);
		SyncRepository.getSyncDataPreferences(repository).setImageTimestamp(0L);

		// A ContactStorageException from marking the cards is not rethrown; backup is disabled either way.
		try {
			SyncRepository.getSyncDatabaseManager(repository).markAllChanged();
		} catch (ContactStorageException e) {
			Completable.error(e);
		}
		repository.setBackupEnabled(false);
	}

	public SyncTask(SyncRepository repository) {
		this.repository = repository;
	}
}
