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
	 * Resets both timestamps to 0 before clearing data, then turns backup off.
	 */
	public final void doSync() {
		SyncRepository.getSyncDataPreferences(repository).setLastSyncTime(0L);
		SyncRepository.getSyncDataPreferences(repository).setLastBackupTime(0L);

		// A DbException from clearData is not rethrown; backup is disabled either way.
		try {
			SyncRepository.getSyncDatabaseManager(repository).clearData();
		} catch (DbException e) {
			Completable.error(e);
		}
		repository.setBackupEnabled(false);
	}

	public SyncTask(SyncRepository repository) {
		this.repository = repository;
	}
}
