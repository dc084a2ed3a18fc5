/*
 * Deferred task that acts only on an HTTP 200 response. It stores the card changeset and the geo
 * groups from the response body in SyncRepository, then records the body's last timestamp in the
 * sync preferences.
 */
package unnamed;

public final class SaveProfileTask extends Lambda implements Function0
{
	public final Response response;
	public final SyncRepository store;

	@Override public Object invoke()
	{
		saveProfile();
		return Unit.INSTANCE;
	}

	public final void saveProfile() {
		// Any other status code does nothing. The body is cast anew for each item. A null body
		// passes null to both save calls and yields timestamp 0.
		if (this.response.code() == 200) {
			SyncRepository store = SaveProfileTask.this.store;
			CardsChangesetModel changeset = (CardsChangesetModel) SaveProfileTask.this.response.body();

            SyncRepository.saveCardChangeset(store, changeset != null ? changeset.getCardChangeset() : null);
			store = SaveProfileTask.this.store;
			changeset = (CardsChangesetModel) SaveProfileTask.this.response.body();
			SyncRepository.saveGeoGroups(store, changeset != null ? changeset.getGeoGroups() : null);
			changeset = ((CardsChangesetModel) SaveProfileTask.this.response.body());
			long lastTimestamp =changeset != null ? changeset.getLastTimestamp() : 0L;
			// A timestamp of 0 means none was given, so the stored data timestamp is left
			// unchanged.
			if (lastTimestamp != 0L) {
				SyncCallback lastSyncRepo = SyncRepository.getSyncDataPreferences(SaveProfileTask.this.store);
				lastSyncRepo.setDataTimestamp(lastTimestamp);
			}
		}
	}

	public SaveProfileTask(SyncRepository store, Response response) {
		super(0);
		this.store = store;
		this.response = response;
	}
}
