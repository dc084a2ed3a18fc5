/*
 * Answers UserPrefs queries. The count and the user name come from the preference reader, the
 * counters from PromoCodes, and the store from the global component holder; the date range and
 * session id are constants. setEnabled swaps the tracker's provider between two dispatchers, and
 * setSessionId starts synchronization only for one fixed code.
 */
package unnamed;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

public final class PremiumManager implements UserPrefs {
    public final DebugSettings configurablePreferences;
    public final Analytics2 analyticsInteractor;
    public final PreferenceReader premiumRepository;
    public final RxService syncInteractor;

    @Override
    public int getCount() {
        return this.premiumRepository.getStoredValue();
    }

    @Override
    public DateRange getSettings() {
        // GregorianCalendar months count from zero, so each middle argument is one less than the
        // calendar month. Both bounds fall at midnight in the default time zone.
        GregorianCalendar start = new GregorianCalendar(2018, 9, 18);
        GregorianCalendar end = new GregorianCalendar(2019, 0, 31);
        Date time = start.getTime();
        Intrinsics.checkExpressionValueIsNotNull(time, "start.time");
        Date time2 = end.getTime();
        Intrinsics.checkExpressionValueIsNotNull(time2, "end.time");
        return new DateRange(time, time2);
    }

    @Override
    public String getSessionId() {
        return "com.mitavik.mobile.bcr.lite";
    }

    @Override
    public Map<String, Long> getCounters() {
        return PromoCodes.INSTANCE.getPromos();
    }

    @Override
    public String getUserName() {
        return this.premiumRepository.getPlaceholder();
    }

    @Override
    public MainComponent getStore() {
        return MainComponentHolder.instance.getComponent();
    }

    /**
     * Each dependency is checked for null before any field is set, so a null argument throws and
     * leaves no half-built object.
     */
    public PremiumManager(PreferenceReader premiumRepository, DebugSettings configurablePreferences, Analytics2 analyticsInteractor, RxService syncInteractor) {
        Intrinsics.checkParameterIsNotNull(premiumRepository, "premiumRepository");
        Intrinsics.checkParameterIsNotNull(configurablePreferences, "configurablePreferences");
        Intrinsics.checkParameterIsNotNull(analyticsInteractor, "analyticsInteractor");
        Intrinsics.checkParameterIsNotNull(syncInteractor, "syncInteractor");
        this.premiumRepository = premiumRepository;
        this.configurablePreferences = configurablePreferences;
        this.analyticsInteractor = analyticsInteractor;
        this.syncInteractor = syncInteractor;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // true routes tracking to a CompletionDispatcher and false to a NullDispatcher; the static
        // setProvider call replaces the provider for all callers of Tracker2.
        DialogCallback statisticsManager = enabled ? new CompletionDispatcher() : new NullDispatcher();
        Tracker2.setProvider(statisticsManager);
    }

    @Override
    public void setSessionId(String codeName) {
        Intrinsics.checkParameterIsNotNull(codeName, "codeName");
        // Any other code, including one that differs only in letter case, is ignored.
        if (Intrinsics.areEqual(codeName, "SNCOFACT18")) {
            Analytics.startSynchronize();
        }
    }
}
