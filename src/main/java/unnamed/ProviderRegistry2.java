/*
 * Resolves a Serializer for a class by first looking up the class name in its own table of 24
 * fixed ids, each built by a switch case. If that fails, it falls back to the provider group that
 * the constructor fills with fifteen registries. populateClassIds and createProvider must agree,
 * because the id stored for a name selects the case that builds that name's serializer. Adding a
 * class therefore means adding both a map entry and a matching switch case.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ProviderRegistry2 extends ProviderGroup {

    /**
     * Maps a class name, as returned by Class.getName, to its case number in createProvider.
     */
    public final Map<String, Integer> classIds = new HashMap<>();

    public ProviderRegistry2() {
        addProvider(new CoreModuleRegistry());
        addProvider(new CommonModuleRegistry());
        addProvider(new DataModuleRegistry());
        addProvider(new DomainModuleRegistry());
        addProvider(new CachedClassResolver());
        addProvider(new AnalyticsModuleRegistry());
        addProvider(new UiModuleRegistry());
        addProvider(new StorageModuleRegistry());
        addProvider(new SyncModuleRegistry());
        addProvider(new AdapterRegistry());
        addProvider(new CachingProviderFactory());
        addProvider(new CachedProvider());
        addProvider(new CameraModuleRegistry());
        addProvider(new RecognitionModuleRegistry());
        addProvider(new MemberInjectorTable());

        // Runs after the providers are added. The map is initialised by its declaration before
        // this body runs, so it is never null here.
        populateClassIds();
    }

    /**
     * Ids run from 0 to 23 without gaps or repeats. A second put for the same name would silently
     * replace the first id.
     */
    public final void populateClassIds() {
        classIds.put("ll", 0);
        classIds.put("yl", 1);
        classIds.put("com.mitavik.mobile.bcr.cardholder.BackupActivity", 2);
        classIds.put("com.mitavik.mobile.bcr.cardholder.ContactCardActivity", 3);
        classIds.put("xm", 4);
        classIds.put("mz", 5);
        classIds.put("fA", 6);
        classIds.put("lA", 7);
        classIds.put("com.mitavik.mobile.bcr.sevices.recognition.RecognitionService", 8);
        classIds.put("yB", 9);
        classIds.put("com.mitavik.mobile.bcr.ui.activity.OpenSystemCameraActivity", 10);
        classIds.put("com.mitavik.mobile.bcr.ui.activity.auth.AuthCloudOptionsActivity", 11);
        classIds.put("com.mitavik.mobile.bcr.ui.activity.auth.CloudOptionsActivity", 12);
        classIds.put("com.mitavik.mobile.bcr.ui.view.activity.camera.CameraActivity", 13);
        classIds.put("com.mitavik.mobile.bcr.ui.view.activity.migration.MigrationActivity", 14);
        classIds.put("com.mitavik.mobile.bcr.ui.view.activity.onboarding.OnboardingActivity", 15);
        classIds.put("com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity", 16);
        classIds.put("com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity", 17);
        classIds.put("com.mitavik.mobile.bcr.ui.view.activity.splash.SplashActivity", 18);
        classIds.put("cL", 19);
        classIds.put("FL", 20);
        classIds.put("IL", 21);
        classIds.put("NL", 22);
        classIds.put("QL", 23);
    }

    public final <T> Serializer<T> findProvider2(Class<T> klass) {
        // An unlisted name returns null so that provide can fall back to the group.
        Integer id = classIds.get(klass.getName());
        if (id == null) return null;
        // Only ids below 200 are handled here. For example, id 13 gives 13/200 = 0 and is built,
        // while any id of 200 or more gives a nonzero quotient and returns null. Every current id
        // passes.
        int sub = id / 200;
        if (sub != 0) return null;
        return createProvider(id);
    }

    @Override
    public <T> Serializer<T> provide(Class<T> klass) {
        // The own table takes priority. The inherited lookup is used only when it returns null,
        // such as for a class name not in classIds.
        Serializer<T> provider = (Serializer<T>) findProvider2(klass);
        if (provider == null) {
            return (Serializer<T>) super.findProvider(klass);
        }
        return provider;
    }

    /**
     * Builds a new instance on each call and caches nothing. An id outside 0 to 23 returns null.
     */
    public final <T> Serializer<T> createProvider(int id) {
        switch (id) {
            case 0: return (Serializer<T>) new AppInjector();
            case 1: return (Serializer<T>) new AppScopeInjector();
            case 2: return (Serializer<T>) new BackupActivityInjector();
            case 3: return (Serializer<T>) new ContactCardMembersInjector();
            case 4: return (Serializer<T>) new ContactsActivityInjector();
            case 5: return (Serializer<T>) new CardholderFragmentInjector();
            case 6: return (Serializer<T>) new PresenterBinder2();
            case 7: return (Serializer<T>) new ComponentBinder();
            case 8: return (Serializer<T>) new RecognitionServiceInjector();
            case 9: return (Serializer<T>) new ServiceInjector();
            case 10: return (Serializer<T>) new OpenSystemCameraActivityInjector();
            case 11: return (Serializer<T>) new AuthCloudOptionsActivityInjector();
            case 12: return (Serializer<T>) new CloudOptionsActivityInjector();
            case 13: return (Serializer<T>) new CameraActivityInjector();
            case 14: return (Serializer<T>) new MigrationActivityInjector();
            case 15: return (Serializer<T>) new OnboardingActivityInjector();
            case 16: return (Serializer<T>) new PoorQualityActivityInjector2();
            case 17: return (Serializer<T>) new SettingsActivityInjector();
            case 18: return (Serializer<T>) new SplashActivityInjector();
            case 19: return (Serializer<T>) new JtFieldWriter();
            case 20: return (Serializer<T>) new FieldInjector();
            case 21: return (Serializer<T>) new DefaultSerializer();
            case 22: return (Serializer<T>) new OnboardingCrossplatformFragmentInjector();
            case 23: return (Serializer<T>) new WidgetInjector();
            default: return null;
        }
    }
}
