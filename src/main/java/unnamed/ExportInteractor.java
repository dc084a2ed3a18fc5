package unnamed;

import java.util.List;

/**
 * Export operations keyed by card id; only remove returns nothing, the rest return reactive types.
 */
public interface ExportInteractor {

    Completable exportCard(String cardId, ExportParams exportParams);

    Completable saveFields(List<FieldInfo> fields);

    Single<List<FieldInfo>> getFields();

    Single<ExportState> getExportState(String cardId);

    Completable clear();

    void remove(String cardId);

    Completable cancel(String cardId);

    MaybeSource<List<ExportState>> observeStates();

    /** The field of the card being exported, with the value that it will send. */
    Single<FieldExportData> loadField(String nameKey);

    /** Replaces the value that the field will send. */
    Completable saveField(String nameKey, ExportParams value);
}
