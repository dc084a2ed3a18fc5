/*
 * Thin wrapper over SalesforceInfoStorage: field infos go in as JSON through ServerFieldInfoCodec,
 * validity is whether any are held, and release clears them.
 */
package unnamed;

import java.util.List;

/**
 * The CRM session after sign-in: the Lead fields that the CRM reported, kept in
 * SalesforceInfoStorage. The session is valid while they are stored.
 */
public final class AuthRepository {
    public final SalesforceInfoStorage storage;

    public AuthRepository(SalesforceInfoStorage storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.storage = storage;
    }

    public final void setFieldInfos(List<FieldInfo2> fieldInfos) {
        Intrinsics.checkNotNullParameter(fieldInfos, "fieldInfos");
        // The list is encoded before storing, so storage only ever sees the JSON form.
        this.storage.saveFieldInfos(ServerFieldInfoCodec.toJson(fieldInfos));
    }

    public final boolean isValid() {
        return this.storage.hasFieldInfos();
    }

    public final void release() {
        this.storage.clearFieldInfos();
    }
}
