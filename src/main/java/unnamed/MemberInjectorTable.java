/*
 * On first use, builds a map from class to injector. Each listed injector is created through
 * FactoryTable and keyed by FactoryTable.builtClass of its own class. provide answers from that
 * map and falls back to findProvider for any other class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's member injectors by the class whose members each one sets (the type argument of its
 * interface). The registries name several injectors by short class names that no longer match, so
 * the root registries ask this table too. Injectors of files that the build leaves out are skipped.
 */
public final class MemberInjectorTable extends ProviderGroup {
    /**
     * Simple names only; the package prefix is added when each injector is created.
     */
    static final String[] INJECTORS = {
            "AnalyticsUserMembersInjector", "AppInjector", "AppScopeInjector",
            "AuthCloudOptionsActivityInjector", "CameraActivityInjector",
            "CardholderFragmentInjector", "CloudOptionsActivityInjector", "ComponentBinder",
            "ComponentMembersInjector", "ContactCardMembersInjector", "ContactsActivityInjector",
            "DefaultSerializer", "EngineMembersInjector", "FieldInjector", "JtFieldWriter",
            "MigrationActivityInjector", "OnboardingActivityInjector",
            "OnboardingCrossplatformFragmentInjector", "PoorQualityActivityInjector2",
            "PresenterBinder2", "PresenterMembersInjector", "RecognitionServiceInjector",
            "ServiceInjector", "SettingsActivityInjector", "SplashActivityInjector",
            "TrackedComponentInjector", "WidgetInjector"};

    public static Map<Class<?>, Serializer<?>> injectors;

    /**
     * synchronized so that the map is filled once even if two threads ask first at the same time;
     * later calls return the same map.
     */
    static synchronized Map<Class<?>, Serializer<?>> injectors() {
        if (injectors == null) {
            injectors = new HashMap<>();
            for (String name : INJECTORS) {
                Object injector = FactoryTable.newInstance("unnamed." + name);
                if (injector != null) {
                    // If two injectors map to the same class, the one later in INJECTORS replaces
                    // the earlier.
                    injectors.put(FactoryTable.builtClass(injector.getClass()), (Serializer<?>) injector);
                }
            }
        }
        return injectors;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Serializer<T> provide(Class<T> clazz) {
        Serializer<T> injector = (Serializer<T>) injectors().get(clazz);
        // A class without an entry goes to findProvider.
        return injector != null ? injector : findProvider(clazz);
    }
}
