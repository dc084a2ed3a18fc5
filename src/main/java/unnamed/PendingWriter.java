/*
 * Keeps one card's export as a list of fields with values, shared between the loader and the
 * export screens under this object's lock. exportCard starts a background build from the mapping,
 * and the result is stored only if no other card was requested in the meantime, then exportChanged
 * fires. Each edit is a Completable that changes the list under the lock and fires exportChanged
 * on success, and observers receive copies. exportAll turns the list into a JSON Lead, sends it,
 * and then marks the card exported.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

/**
 * The CRM export of one card (TypeRegistry2 binds DataStore and ExportInteractor to it, one
 * instance for both). exportCard fills each CRM field of the mapping with the value that the
 * mapping gives it: the card's text for a card field, the fixed picklist entry or boolean, an
 * empty value for a required field that is not mapped (an optional one stays out). The export
 * screens then change, add and take out fields, and exportAll creates the CRM's Lead from the
 * fields and values and marks the card as exported.
 */
@Singleton
public final class PendingWriter implements DataStore {
    public final CardStore cardStore;
    public final ContactFormatter contactFormatter;
    public final MappingInteractor mappingInteractor;
    public final KeyValueStorage crmRepository;
    public final SchedulerProvider schedulerProvider;
    /** Tells the export screen that the fields or their values changed. */
    public final PublishRelay<Unit> exportChanged = PublishRelay.create();
    /**
     * The card of the latest exportCard call; builds for any other card are dropped.
     */
    public String cardId;
    /** The export's fields and values, in the mapping's order; null until the card has loaded. */
    public List<FieldExportData> exportData;
    /**
     * The running build, disposed when another card is requested.
     */
    public Disposable loading;

    public PendingWriter(CardStore cardStore, ContactFormatter contactFormatter, MappingInteractor mappingInteractor,
                         KeyValueStorage crmRepository, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(cardStore, "cardStore");
        Intrinsics.checkNotNullParameter(contactFormatter, "contactFormatter");
        Intrinsics.checkNotNullParameter(mappingInteractor, "mappingInteractor");
        Intrinsics.checkNotNullParameter(crmRepository, "crmRepository");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.cardStore = cardStore;
        this.contactFormatter = contactFormatter;
        this.mappingInteractor = mappingInteractor;
        this.crmRepository = crmRepository;
        this.schedulerProvider = schedulerProvider;
    }

    /** The CRM fields that the export does not hold yet (InventoryCallable reads them). */
    public static final List<FieldInfo> getFieldInfos(PendingWriter writer) {
        List<FieldInfo> fields = new ArrayList<>();
        // blockingGet waits on the calling thread; getFields runs this on the io scheduler.
        for (FieldInfo fieldInfo : writer.mappingInteractor.loadFieldInfos().blockingGet()) {
            // A field counts as held when its name key is in the list; before loading, indexOf is
            // -1 for every key, so all fields are returned.
            if (writer.indexOf(fieldInfo.getNameKey()) < 0) {
                fields.add(fieldInfo);
            }
        }
        return fields;
    }

    /** Sends the export's data to the screen (PushExportChangedAdapter's pushExportChanged). */
    public static final void flush(PendingWriter writer) {
        // Emits on whichever thread calls it, which after a build is the io thread.
        writer.exportChanged.accept(Unit.INSTANCE);
    }

    @Override
    public void exportCard(final String cardId) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        // Clearing the data under the lock means observers and edits see nothing of the previous
        // card while the new one loads.
        synchronized (this) {
            this.cardId = cardId;
            this.exportData = null;
        }
        // The old build is disposed so that its result is not stored; the id check below covers a
        // result that is already being delivered.
        if (this.loading != null) {
            this.loading.dispose();
        }
        this.loading = Single.fromCallable(() -> buildExportData(cardId))
                .subscribeOn(this.schedulerProvider.io())
                .subscribe(data -> {
                    synchronized (this) {
                        // A later exportCard for another card wins, and this result is dropped.
                        if (!cardId.equals(this.cardId)) {
                            return;
                        }
                        this.exportData = data;
                    }
                    // Called outside the lock, so observers run without holding it.
                    flush(this);
                }, error -> Logger3.error("PendingWriter", "export data error", error));
    }

    public final List<FieldExportData> buildExportData(String cardId) {
        // Runs on the io scheduler; each field's mapping is fetched in turn with a blocking call.
        Card card = this.cardStore.getCard(cardId);
        List<FieldExportData> data = new ArrayList<>();
        for (FieldInfo fieldInfo : this.mappingInteractor.loadFieldInfos().blockingGet()) {
            BcrValue value = this.mappingInteractor.getMapping(fieldInfo.getNameKey()).blockingGet().getValue();
            ExportParams exportValue;
            // E.g. a field mapped to OrganizationField gets the text that contactFormatter makes
            // of that field of the card, and one mapped to a fixed picklist entry gets that entry;
            // an unmapped optional field is left out of the list.
            if (value instanceof BaseCounter) {
                exportValue = new TextExportValue(this.contactFormatter.formatField((BaseCounter) value, card));
            } else if (value instanceof PicklistValue) {
                exportValue = new PicklistExportValue(((PicklistValue) value).getValue());
            } else if (value instanceof BooleanValue) {
                exportValue = new BooleanExportValue(((BooleanValue) value).getValue());
            } else {
                exportValue = fieldInfo.isRequired() ? emptyValue(fieldInfo) : null;
            }
            if (exportValue != null) {
                data.add(new FieldExportData(fieldInfo, exportValue));
            }
        }
        return data;
    }

    /** The value of a field that nothing fills yet: false, the picklist's default entry, or no text. */
    public static ExportParams emptyValue(FieldInfo fieldInfo) {
        // Boolean fields are checked first, so they never get a picklist or text value.
        if (fieldInfo.getType() == FieldType.BOOLEAN) {
            return new BooleanExportValue(false);
        }
        // The first item marked default wins; when none is, the value is empty text.
        for (PicklistItem item : fieldInfo.getPicklistItems()) {
            if (item.isDefault()) {
                return new PicklistExportValue(item.getValue());
            }
        }
        return new TextExportValue("");
    }

    @Override
    public Observable<List<FieldExportData>> getExportDataObservable() {
        // startWith gives each new subscriber the current data at once; while nothing is loaded
        // the filter drops the signal, and the data then arrives with the flush after loading.
        return this.exportChanged.startWith(Unit.INSTANCE).filter(changed -> snapshot() != null).map(changed -> snapshot());
    }

    public final synchronized List<FieldExportData> snapshot() {
        // A copy, so the list an observer holds does not change with later edits.
        return this.exportData == null ? null : new ArrayList<>(this.exportData);
    }

    /**
     * Linear search by name key: -1 when the key is absent or nothing is loaded. Java locks are
     * reentrant, so the other synchronized methods can call it.
     */
    public final synchronized int indexOf(String nameKey) {
        if (this.exportData != null) {
            for (int i = 0; i < this.exportData.size(); i++) {
                if (this.exportData.get(i).getFieldInfo().getNameKey().equals(nameKey)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** The field's entry; a field that the export does not hold is an error. */
    public final synchronized FieldExportData getField(String nameKey) {
        // Also throws before loading, since indexOf is then -1.
        int index = indexOf(nameKey);
        if (index < 0) {
            throw new IllegalArgumentException("No exported field " + nameKey);
        }
        return this.exportData.get(index);
    }

    @Override
    public Single<FieldExportData> loadField(String nameKey) {
        Intrinsics.checkNotNullParameter(nameKey, "nameKey");
        // The lookup runs at subscription, so a missing field reaches the subscriber as the
        // Single's error.
        return Single.fromCallable(() -> getField(nameKey));
    }

    @Override
    public Completable saveField(String nameKey, ExportParams value) {
        Intrinsics.checkNotNullParameter(nameKey, "nameKey");
        Intrinsics.checkNotNullParameter(value, "value");
        // A replace is an update that ignores the old value.
        return setExportFlag(nameKey, new Function1<ExportParams, ExportParams>() {
            @Override
            public ExportParams invoke(ExportParams old) {
                return value;
            }
        });
    }

    @Override
    public Completable setExportFlag(String nameKey, Function1<ExportParams, ExportParams> update) {
        Intrinsics.checkNotNullParameter(nameKey, "nameKey");
        Intrinsics.checkNotNullParameter(update, "update");
        return changed(() -> {
            // Lookup and replace happen under one hold of the lock, so no other edit can move the
            // index between them; a missing field throws, and the Completable fails without a
            // flush.
            synchronized (this) {
                FieldExportData field = getField(nameKey);
                // The entry is replaced, not changed, keeping its FieldInfo and its position.
                this.exportData.set(indexOf(nameKey), new FieldExportData(field.getFieldInfo(), update.invoke(field.getBcrExportValue())));
            }
        });
    }

    @Override
    public Completable deleteExport(String nameKey) {
        Intrinsics.checkNotNullParameter(nameKey, "nameKey");
        return changed(() -> {
            synchronized (this) {
                // Called only for its check: a missing field fails here with
                // IllegalArgumentException before remove is reached.
                getField(nameKey);
                this.exportData.remove(indexOf(nameKey));
            }
        });
    }

    @Override
    public Single<List<FieldInfo>> getFields() {
        // The fields that can still be added, computed on the io scheduler.
        return Single.fromCallable(new InventoryCallable(this)).subscribeOn(this.schedulerProvider.io());
    }

    /** Adds the fields to the export, each with its empty value, after the fields it holds. */
    @Override
    public Completable saveFields(List<FieldInfo> fields) {
        Intrinsics.checkNotNullParameter(fields, "fields");
        return changed(() -> {
            synchronized (this) {
                for (FieldInfo fieldInfo : fields) {
                    // Does nothing before loading; a field that is already held, or repeated in
                    // the argument list, is added only once.
                    if (this.exportData != null && indexOf(fieldInfo.getNameKey()) < 0) {
                        this.exportData.add(new FieldExportData(fieldInfo, emptyValue(fieldInfo)));
                    }
                }
            }
        });
    }

    /** Runs the change, then tells the export screen. */
    public final Completable changed(Action change) {
        // Nothing runs until a subscriber arrives; the change runs on the subscribing thread, and
        // the flush follows only if it completed.
        return Completable.fromAction(change).doOnComplete(new FunctionRunnable(new PushExportChangedAdapter(this)));
    }

    /** The Lead that the export creates: each field's name key with its value. */
    public final synchronized JsonObject toLead() {
        JsonObject lead = new JsonObject();
        // Reads the loaded list under the lock, in export order.
        for (FieldExportData field : this.exportData) {
            ExportParams value = field.getBcrExportValue();
            if (value instanceof BooleanExportValue) {
                // Booleans go out as JSON booleans; text and picklist values go out as their
                // getText() string.
                lead.addProperty(field.getFieldInfo().getNameKey(), ((BooleanExportValue) value).value);
            } else {
                lead.addProperty(field.getFieldInfo().getNameKey(), value.getText());
            }
        }
        return lead;
    }

    @Override
    public Completable exportAll() {
        // The id is read when exportAll is called, so a later exportCard does not change which
        // card is marked.
        final String cardId = this.cardId;
        // The Lead is built at subscription, on io; markExported runs only after putJson succeeds,
        // so a failed send leaves the card unmarked.
        return Single.fromCallable(this::toLead)
                .flatMap(lead -> this.crmRepository.putJson(AuthManager.SERVICE, AuthManager.LEAD, lead))
                .toCompletable()
                .doOnComplete(() -> this.cardStore.markExported(cardId))
                .subscribeOn(this.schedulerProvider.io());
    }
}
