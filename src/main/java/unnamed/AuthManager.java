/*
 * CRM account access over two stores: crmRepository, keyed by SERVICE, and authRepository, the
 * session of Lead fields. Each source runs on the io scheduler. The helper classes it builds
 * (SignedInMapper, ReleaseRunnable2, LeadFieldInfosConsumer) receive this manager to reach the
 * session. Submit reads the Lead description, fills the session, then writes the converted fields
 * to the mapping.
 */
package unnamed;

import com.google.gson.Gson;
import com.mitavik.mobile.bcr.interactor.salesforce.LeadFieldInfosFullJson;

/**
 * The CRM sign-in interactor (TypeRegistry2 binds DialogSource to it): the account name, whether
 * the user is signed in, signing out, and, after the sign-in screen, loading the CRM's Lead fields
 * into the session and the field mapping.
 */
public final class AuthManager implements DialogSource {
    /**
     * One key for the account: the title, the signed-in check, sign-out and the field request all
     * use it.
     */
    public static final String SERVICE = "salesforce";
    public static final String LEAD = "Lead";

    public final KeyValueStorage crmRepository;
    public final AuthRepository authRepository;
    public final MappingInteractor mappingInteractor;
    public final SchedulerProvider schedulerProvider;

    public AuthManager(KeyValueStorage crmRepository, AuthRepository authRepository, MappingInteractor mappingInteractor, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(crmRepository, "crmRepository");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(mappingInteractor, "mappingInteractor");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.crmRepository = crmRepository;
        this.authRepository = authRepository;
        this.mappingInteractor = mappingInteractor;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * getSession, getFieldInfoStorage and getTarget are three names for the same authRepository.
     */
    public static final AuthRepository getSession(AuthManager authManager) {
        return authManager.authRepository;
    }

    public static final AuthRepository getFieldInfoStorage(AuthManager authManager) {
        return authManager.authRepository;
    }

    public static final AuthRepository getTarget(AuthManager authManager) {
        return authManager.authRepository;
    }

    @Override
    public Single<String> getTitleSource() {
        return this.crmRepository.getString(SERVICE).subscribeOn(this.schedulerProvider.io());
    }

    /**
     * Signed in only when the broker holds the account and the session has its fields.
     */
    @Override
    public Single<Boolean> getFlagSource() {
        return this.crmRepository.contains(SERVICE).map(new SignedInMapper<Boolean, Boolean>(this)).subscribeOn(this.schedulerProvider.io());
    }

    /**
     * Signs out: the broker forgets the account, and the session its fields, even on an error.
     */
    @Override
    public Completable getCloseAction() {
        // blockingAwait makes the removal finish inside the action, so the close completes only
        // after the account is gone, and a removal error fails it.
        return Completable.fromAction(() -> this.crmRepository.remove(SERVICE).blockingAwait())
                .doFinally(new ReleaseRunnable2(this)).subscribeOn(this.schedulerProvider.io());
    }

    /**
     * Loads the Lead fields of the signed-in account, keeps them in the session and makes them the
     * fields of the mapping.
     */
    @Override
    public Completable getSubmitAction() {
        // The JSON for SERVICE and LEAD is parsed into LeadFieldInfosFullJson; its raw object
        // data's field infos, converted by FieldMapper, become the mapping's fields.
        return this.crmRepository.getJson(SERVICE, LEAD)
                .map(json -> new Gson().fromJson(json, LeadFieldInfosFullJson.class))
                .flatMapCompletable(fullJson -> {
                    // The session is written first and synchronously; if saving to the mapping
                    // then fails, the session still holds the new fields.
                    new LeadFieldInfosConsumer<LeadFieldInfosFullJson, Unit>(this).apply(fullJson);
                    return this.mappingInteractor.saveFieldInfos(
                            FieldMapper.INSTANCE.convertAll(fullJson.getRaw().getObjectData().getFieldInfos()));
                })
                .subscribeOn(this.schedulerProvider.io());
    }
}
