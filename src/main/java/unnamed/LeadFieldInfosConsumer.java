/*
 * Function that takes lead field-info JSON, stores its field infos in the AuthManager's field-info
 * storage, and returns Unit.
 */
package unnamed;

import com.mitavik.mobile.bcr.interactor.salesforce.LeadFieldInfosFullJson;

public final class LeadFieldInfosConsumer<T, R> implements ThrowingFunction<T, R> {
    public final AuthManager presenter;

    @Override
    public Object apply(Object data) {
        // Data that is not LeadFieldInfosFullJson fails this cast with ClassCastException.
        saveFieldInfos((LeadFieldInfosFullJson) data);
        return Unit.INSTANCE;
    }

    public final void saveFieldInfos(LeadFieldInfosFullJson lVar) {
        Intrinsics.checkParameterIsNotNull(lVar, "it");
        // The field infos are read from the JSON's raw object data and passed to setFieldInfos.
        AuthManager.getFieldInfoStorage(this.presenter).setFieldInfos(lVar.getRaw().getObjectData().getFieldInfos());
    }

    public LeadFieldInfosConsumer(AuthManager authManager) {
        this.presenter = authManager;
    }
}
