/*
 * Keeps two strings in FieldMappingStorage: the field list as Gson JSON, and the mapping as
 * BcrMappingSerializer JSON lined up by position with the field list. Each operation reads both
 * strings fresh inside fromCallable or fromAction, so nothing happens before subscription. Every
 * write goes through save, which stores both strings and then signals changes so getMappedFields
 * emits anew.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The CRM field mapping kept in FieldMappingStorage: the fields as JSON, the mapping in the form
 * BcrMappingSerializer writes (one entry for every stored field).
 */
public final class MappingInteractorImpl implements MappingInteractor {
    public final FieldMappingStorage storage;
    public final Gson gson = new Gson();
    /** Told of each save, so that getMappedFields reads the mapping again. */
    public final PublishRelay<Unit> changes = PublishRelay.create();

    public MappingInteractorImpl(FieldMappingStorage storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.storage = storage;
    }

    @Override
    public Single<List<FieldInfo>> loadFieldInfos() {
        return Single.fromCallable(this::readFieldInfos);
    }

    /**
     * Stores the new fields; a field that was mapped before keeps its value, a new one maps to
     * nothing.
     */
    @Override
    public Completable saveFieldInfos(List<FieldInfo> fieldInfos) {
        Intrinsics.checkNotNullParameter(fieldInfos, "fieldInfos");
        return Completable.fromAction(() -> {
            List<MappingItem> old = readMapping();
            List<MappingItem> mapping = new ArrayList<>();
            for (FieldInfo fieldInfo : fieldInfos) {
                BcrValue value = NoValue.INSTANCE;
                for (MappingItem item : old) {
                    // There is no break, so if old holds a nameKey twice, the later value wins.
                    // Example: old [A=x, B=y] and new [B, C] give [B=y, C=NoValue], and A is
                    // dropped.
                    if (item.getFieldInfo().getNameKey().equals(fieldInfo.getNameKey())) {
                        value = item.getValue();
                    }
                }
                mapping.add(new MappingItem(fieldInfo, value));
            }
            save(gson.toJson(fieldInfos), mapping);
        });
    }

    @Override
    public Single<MappingItem> getMapping(String nameKey) {
        Intrinsics.checkNotNullParameter(nameKey, "nameKey");
        // The field's index in the field list picks the mapping entry at that same position. An
        // unknown nameKey throws IllegalArgumentException, which reaches the subscriber as the
        // Single's error.
        return Single.fromCallable(() -> readMapping().get(indexOf(readFieldInfos(), nameKey)));
    }

    @Override
    public Completable mapValue(String nameKey, PicklistBase value) {
        Intrinsics.checkNotNullParameter(nameKey, "nameKey");
        Intrinsics.checkNotNullParameter(value, "value");
        return Completable.fromAction(() -> {
            List<FieldInfo> fieldInfos = readFieldInfos();
            List<MappingItem> mapping = readMapping();
            int index = indexOf(fieldInfos, nameKey);
            mapping.set(index, new MappingItem(fieldInfos.get(index), value));
            // The raw stored field string is written back unchanged, so only the mapping changes.
            save(storage.getFieldInfos(), mapping);
        });
    }

    @Override
    public Observable<List<MappingItem>> getMappedFields() {
        // startWith emits once at subscription, so a subscriber gets the current mapping at once
        // and then a fresh read after each save.
        return changes.startWith(Unit.INSTANCE).map(change -> readMapping());
    }

    @Override
    public Completable removeMapping(String nameKey) {
        Intrinsics.checkNotNullParameter(nameKey, "nameKey");
        return Completable.fromAction(() -> {
            // Copied so an entry can be removed; removing the same index from both lists keeps
            // them aligned.
            List<FieldInfo> fieldInfos = new ArrayList<>(readFieldInfos());
            List<MappingItem> mapping = readMapping();
            int index = indexOf(fieldInfos, nameKey);
            fieldInfos.remove(index);
            mapping.remove(index);
            save(gson.toJson(fieldInfos), mapping);
        });
    }

    @Override
    public Completable completeMapping() {
        return Completable.fromAction(() -> {
            List<MappingItem> mapping = new ArrayList<>();
            // Every field's value comes from DefaultFieldMappingRef, and earlier values are
            // discarded.
            DefaultFieldMappingRef defaultMapping = new DefaultFieldMappingRef(FieldMappingHelper.INSTANCE);
            for (FieldInfo fieldInfo : readFieldInfos()) {
                mapping.add(defaultMapping.invoke(fieldInfo));
            }
            save(storage.getFieldInfos(), mapping);
        });
    }

    public final void save(String fieldInfos, List<MappingItem> mapping) {
        // Storage is written before changes fires, so the re-read in getMappedFields sees the new
        // strings.
        storage.save(fieldInfos, BcrMappingSerializer.toJsonString(mapping));
        changes.accept(Unit.INSTANCE);
    }

    public final List<FieldInfo> readFieldInfos() {
        String json = storage.getFieldInfos();
        // An empty stored string means no fields are saved yet, which gives an empty list without
        // parsing.
        if (json.length() == 0) {
            return Collections.emptyList();
        }
        // The anonymous TypeToken subclass keeps the List<FieldInfo> element type that erasure
        // would otherwise hide from Gson.
        return gson.fromJson(json, new TypeToken<List<FieldInfo>>() { }.getType());
    }

    public final List<MappingItem> readMapping() {
        List<FieldInfo> fieldInfos = readFieldInfos();
        // With no fields, the stored mapping is not parsed, and the new ArrayList stays editable
        // for callers that set or remove entries.
        return fieldInfos.isEmpty() ? new ArrayList<>() : BcrMappingSerializer.fromJsonMapping(storage.getMapping(), fieldInfos);
    }

    /**
     * A field that is not in the mapping is an error, not a default.
     */
    public static int indexOf(List<FieldInfo> fieldInfos, String nameKey) {
        for (int i = 0; i < fieldInfos.size(); i++) {
            if (fieldInfos.get(i).getNameKey().equals(nameKey)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No CRM field " + nameKey);
    }
}
