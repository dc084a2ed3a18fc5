package unnamed;

import java.util.List;

/**
 * The CRM export of one card: exportCard picks the card and builds the values that its fields
 * will send from the field mapping; the screens then read and change those values, keyed by the
 * CRM field's name key, and exportAll sends them. The scope hands it out as DataStore.
 */
public interface ExportInteractor {

    void exportCard(String cardId);

    Completable saveFields(List<FieldInfo> fields);

    Single<List<FieldInfo>> getFields();

    /** The fields of the export with their values, again on every change. */
    Observable<List<FieldExportData>> getExportDataObservable();

    /** The field of the card being exported, with the value that it will send. */
    Single<FieldExportData> loadField(String nameKey);

    /** Replaces the value that the field will send. */
    Completable saveField(String nameKey, ExportParams value);

    /** Replaces the field's value with what the function makes of it. */
    Completable setExportFlag(String nameKey, Function1<ExportParams, ExportParams> update);

    /** Takes the field out of this export. */
    Completable deleteExport(String nameKey);

    /** Sends the fields and their values to the CRM. */
    Completable exportAll();
}
