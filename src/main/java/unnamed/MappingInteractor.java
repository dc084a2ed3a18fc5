package unnamed;

import java.util.List;

/**
 * The CRM field mapping: the CRM fields that the mapping covers, and the value that fills each.
 */
public interface MappingInteractor {
    Single<List<FieldInfo>> loadFieldInfos();

    Completable saveFieldInfos(List<FieldInfo> fieldInfos);

    Single<MappingItem> getMapping(String nameKey);

    Completable mapValue(String nameKey, PicklistBase value);
}
