/*
 * Reads and changes the CRM field mapping, with each field addressed by its nameKey and every
 * result returned as an Rx Single, Completable or Observable.
 */
package unnamed;

import java.util.List;

/**
 * The CRM field mapping: the CRM fields that the mapping covers, and the value that fills each.
 */
public interface MappingInteractor {
    Single<List<FieldInfo>> loadFieldInfos();

    /**
     * Replaces the stored list of CRM fields.
     */
    Completable saveFieldInfos(List<FieldInfo> fieldInfos);

    Single<MappingItem> getMapping(String nameKey);

    Completable mapValue(String nameKey, PicklistBase value);

    /** The mapping now and after each change. */
    Observable<List<MappingItem>> getMappedFields();

    /** Takes the CRM field out of the mapping. */
    Completable removeMapping(String nameKey);

    /** The default matching: every field maps to its default value. */
    Completable completeMapping();
}
