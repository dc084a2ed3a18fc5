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
}
