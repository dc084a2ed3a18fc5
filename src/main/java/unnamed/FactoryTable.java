/*
 * Maps each built class to a factory instance, found by reflection from a fixed list of class
 * names. On first use the map is filled under a lock: each name is prefixed with the package,
 * loaded and instantiated, and names with no class are skipped. Each factory is keyed by the first
 * type argument of its first parameterized interface. createService looks the requested class up
 * here and falls back to getProvider when the table has no entry.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's factories by the class that each one builds (the type argument of its binding
 * interface). The registries name most factories by short class names that no longer match, so
 * the root registries ask this table too. Factories of files that the build leaves out are skipped.
 * ExportPresenter is built by ComponentFactory2 only (ExportPresenterBinding is its second copy).
 */
public final class FactoryTable extends TypeRegistryBase {
    /**
     * Simple class names in this package. Order matters when two factories build the same class,
     * because the later put replaces the earlier one in the map.
     */
    static final String[] FACTORIES = {
            "AccountApiFactory", "AnalyticsManagerProvider", "AnalyticsTrackerProvider",
            "AndroidContextProviderFactory", "ApiServiceProvider",
            "AppModule_ProvideTrackerProviderFactory", "AppVersionLoaderFactory",
            "AuthCloudOptionsInjector", "AuthManagerBinding", "BackupActivityProvider",
            "BitmapCropperProvider", "BitmapTextRecognizerFactory", "BucketsPresenterFactory", "CacheFactory",
            "CameraComponentFactory", "CloudOptionsActivityProvider", "ComponentFactory",
            "ComponentFactory2", "ComponentFactory3", "ComponentProvider", "ComponentProvider3",
            "ContactRepositoryImplFactory", "ContextAwareServiceProvider", "ContextBeanFactory",
            "ContextBinder", "ContextBoundFactory", "ContextBoundFactory2",
            "ContextBoundServiceFactory", "ContextComponentFactory", "ContextComponentFactory2",
            "ContextDependencyFactory", "ContextDependencyFactory2", "ContextFactory",
            "ContextLoaderFactory", "ContextModuleFactory", "ContextProvider", "ContextProvider2",
            "ContextProvider3", "ContextProvider4", "ContextProvider5", "ContextProvider6",
            "ContextProvider7", "ContextProvider8", "CoreComponentFactory",
            "CustomContactsPresenterProvider", "CvCreator", "DataInteractorFactory",
            "DataModuleFactory", "DataProviderFactory", "DefaultFactory",
            "DefaultPresenterProvider", "DelegatingAdapter", "DependencyFactory",
            "DependencyFactory2", "DependencyInjectionFactory", "DependencyInjector",
            "EmptyComponentFactory", "EmptyProvider", "EmptyProvider2", "EmptyProviderFactory", "Factory1",
            "ExportServiceProvider", "FeatureFactory",
            "FileUriRepositoryFactory", "FullComponentFactory", "HrFactory", "HzFactory",
            "ImageListPresenterFactory", "KsComponentFactory", "Migration2To3TaskProvider",
            "ModelMapper", "ModelTypeAdapter", "MsProvider", "NxContextFactory",
            "NxDependencyFactory", "OcrLanguageModelFactory", "OcrLanguageSettingsProvider",
            "OnboardingActivityProvider", "OnboardingPresenterFactory",
            "OpenCameraActivityFactory", "PairComponentFactory", "PairProvider", "PairProvider2",
            "PickBcrValuePresenterFactory", "PoorQualityActivityInjector",
            "PreferenceReaderFactory", "PreferencesSortStoreProvider", "PreferencesStore2Provider",
            "PremiumCongratsBinding", "PremiumPresenterProvider", "PresenterFactory",
            "ProfileProviderFactory", "PromocodeFeaturesFactory", "PromocodeInteractor2Factory",
            "ProtoSerializer",
            "ProvidedInstanceFactory", "ProviderFactory", "ProviderFactory2",
            "ProviderFactoryImpl", "QcProvider", "RequestPipeline", "ResourceComponentFactory",
            "ResourcesMapper", "ResponseBinder", "ResultAdapter", "ResultAdapter2",
            "ResultConverter", "ResultMapper7", "SalesforceMappingPresenterFactory", "SalesforceSignInPresenterFactory",
            "SecureStorageConfigAdapter", "ServiceBeanFactory", "ServiceComponentFactory",
            "ServiceContextFactory", "ServiceProvider", "ServicesAdapter", "SessionContextFactory",
            "SessionProvider2", "SettingsActivityBinder", "SettingsBundleBinding",
            "SettingsExtractor", "ShareDataFactoryFactory", "SimpleComponentFactory",
            "SingleServiceFactory", "SingletonProvider", "SourceProvider",
            "SplashActivityProvider", "StateFactory", "StorageComponentFactory",
            "StorePresenterProvider", "SubscriptionComponentFactory",
            "SubscriptionStateProviderFactory", "SyncModuleProvider", "TrackerFactory", "ViewModelFactory",
            "ViewRelaysFactory"};

    /**
     * Null until factories() first runs, then the filled map; it is static, so every FactoryTable
     * shares it.
     */
    public static Map<Class<?>, ServiceBinding<?>> factories;

    /**
     * Synchronizing on the class makes the fill happen once even when threads race, and later
     * calls simply return the map.
     */
    static synchronized Map<Class<?>, ServiceBinding<?>> factories() {
        if (factories == null) {
            factories = new HashMap<>();
            for (String name : FACTORIES) {
                // Every listed class needs an accessible no-argument constructor, because
                // Class.newInstance calls it.
                Object factory = newInstance("unnamed." + name);
                if (factory != null) {
                    // The cast assumes every listed class implements ServiceBinding; a class that
                    // does not fails here with ClassCastException.
                    factories.put(builtClass(factory.getClass()), (ServiceBinding<?>) factory);
                }
            }
        }
        return factories;
    }

    static Object newInstance(String name) {
        try {
            return Class.forName(name).newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure, such as a class that is abstract or has no accessible
            // no-argument constructor, stops the fill with an IllegalStateException that names the
            // class.
            throw new IllegalStateException("Unable to create " + name, e);
        }
    }

    /** The type argument of the binding interface that the class implements. */
    static Class<?> builtClass(Class<?> factoryClass) {
        // Only interfaces the class declares directly are checked, and the first parameterized one
        // wins. For example, Factory1 implements ServiceBinding<KloudlessAuthRepository>, so it is
        // keyed by KloudlessAuthRepository.
        for (Type type : factoryClass.getGenericInterfaces()) {
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A generic argument such as List<String> is reduced to its raw class List; a
                // type-variable or wildcard argument cannot be cast to Class.
                return (Class<?>) (argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument);
            }
        }
        // A class with no parameterized interface cannot be keyed, so the fill stops with the
        // class name in the exception.
        throw new IllegalArgumentException(factoryClass.getName());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> ServiceBinding<T> createService(Class<T> clazz) {
        // The unchecked cast holds because each entry is keyed by the class its binding builds.
        ServiceBinding<T> factory = (ServiceBinding<T>) factories().get(clazz);
        // A class missing from the table is passed to getProvider in the base class.
        return factory != null ? factory : getProvider(clazz);
    }
}
