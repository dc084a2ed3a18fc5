/*
 * Builds, once when the class loads, the lookup tables that map a view class to its presenter
 * binders, a presenter class to the provider of its view state, and a strategy class to a shared
 * strategy instance. The static block fills them in a fixed order: binders filed under their
 * superclass's type argument, then the listed providers, then one provider per bare view-state
 * class, then the maps read from each package table. getViewState first checks the presenter map
 * and otherwise searches the provider list, caching the first match. After loading, only
 * getViewState changes the tables; the other public getters just read them.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The reflector that moxy's annotation processor would generate: which presenter binders serve a
 * view class, which view state a presenter gets, and the shared state strategies. It is built from
 * the app's binders and view-state providers and from the tables of the packages that the
 * Application registers (gdpr, kloudless, gallery); a binder serves the class of its type
 * argument, and a provider serves the presenters whose view its view state implements.
 */
public final class MoxyReflector {
    /**
     * Each name is loaded with Class.forName and must have an accessible no-argument constructor.
     * Its generic superclass must be parameterized, and the first type argument is the class the
     * binder serves.
     */
    static final String[] BINDERS = {
            "unnamed.ActivityPresenterBinder", "unnamed.BucketImagesPresenterBinder",
            "unnamed.ContactsActivityPresenterBinder", "unnamed.DocPresenterBinder",
            "unnamed.FieldPresenterBinder", "unnamed.HostViewPresenterFieldBinder", "unnamed.MigrationActivityPresenterBinder", "unnamed.OnboardingPresenterBinder",
            "unnamed.PoorQualityPresenterBinder", "unnamed.PresenterFieldBinder", "unnamed.PresenterFieldBinder2",
            "unnamed.ProfilePresenterBinder", "unnamed.PromocodePresenterBinder", "unnamed.SalesforceSettingsPresenterBinder",
            "unnamed.SalesforceFieldValuePresenterBinder", "unnamed.SalesforceExportPresenterBinder",
            "unnamed.SalesforceMappingPresenterBinder", "unnamed.PreSignInPresenterBinder",
            "unnamed.PickValuePresenterBinder", "unnamed.ExportDataPresenterBinder",
            "unnamed.ScanPresenterBinder", "unnamed.SettingsPresenterBinder",
            "unnamed.SplashPresenterBinder", "unnamed.StorePresenterBinder", "unnamed.ViewPresenterBinder"};
    /**
     * Each named class is instantiated once and must implement ViewStateProvider, or the cast in
     * the static block throws while the class loads.
     */
    static final String[] VIEW_STATE_PROVIDERS = {
            "unnamed.DefaultViewStateProvider", "unnamed.DefaultViewStateProvider2",
            "unnamed.DefaultViewStateProvider3", "unnamed.PickValueViewStateProvider",
            "unnamed.PremiumViewStateProvider", "unnamed.PresenterViewStateProvider",
            "unnamed.PresenterViewStateProvider2", "unnamed.ProfileViewStateProvider",
            "unnamed.RecognitionViewStateProvider", "unnamed.RuntimeViewStateProvider",
            "unnamed.SignInViewStateProvider", "unnamed.SignInViewStateProvider2",
            "unnamed.ViewStateFactory", "unnamed.ViewStateHolder", "unnamed.ViewStateProviderImpl",
            "unnamed.ViewStateProviderImpl2"};
    /** View states that no provider names; a presenter of their view gets a new one. */
    static final String[] VIEW_STATES = {
            "unnamed.BroadcastingView", "unnamed.CameraScreenViewState", "unnamed.CustomContactsViewState", "unnamed.RecognitionPresenterBase", "unnamed.SalesforceViewProxy",
            "unnamed.ViewCommandBroadcaster2", "unnamed.ViewProxy", "unnamed.OnboardingViewProxy", "unnamed.ViewStateDispatcher",
            "unnamed.ViewStateCommands", "unnamed.MigrationActivityViewProxy", "unnamed.StatusViewProxy",
            "unnamed.RescanMigrationViewProxy", "unnamed.PromocodeViewState", "unnamed.StorePageViewState",
            "unnamed.ExportViewState", "unnamed.MappingViewState"};
    /** The tables of the registered packages: gdpr, kloudless, gallery. */
    static final String[] PACKAGE_TABLES = {
            "unnamed.ComponentRegistry", "unnamed.DependencyModules", "unnamed.ServiceRegistry3"};

    /**
     * Maps a view class to every binder that serves it. Lists from BINDERS and from package tables
     * are merged with no duplicate check, so a binder listed twice appears twice.
     */
    static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    /**
     * getViewState searches this list in insertion order: the named providers first, then the
     * wrappers made for VIEW_STATES.
     */
    static final List<ViewStateProvider> sViewStateProviders = new ArrayList<>();
    /**
     * Maps a presenter class to its provider. Package tables seed it and getViewState adds to it
     * as it caches matches; a later put for the same presenter replaces the earlier one.
     */
    static final Map<Class<?>, ViewStateProvider> sPresenterViewStates = new HashMap<>();
    /**
     * Maps a strategy class to one shared instance taken from a package table; a later table's
     * entry for the same key replaces an earlier one.
     */
    static final Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // A name whose class is absent gives null and is skipped.
        for (String name : BINDERS) {
            Object binder = newInstance(name);
            if (binder != null) {
                // For a binder declared as extending Base<Foo>, target is Foo.
                Class<?> target = typeArgument(binder.getClass().getGenericSuperclass());
                addBinders(target, java.util.Collections.singletonList(binder));
            }
        }
        for (String name : VIEW_STATE_PROVIDERS) {
            Object provider = newInstance(name);
            if (provider != null) {
                sViewStateProviders.add((ViewStateProvider) provider);
            }
        }
        // Each class found here gets a wrapper provider that builds a new instance on every call,
        // so presenters matched to it never share one view state.
        for (String name : VIEW_STATES) {
            final Class<?> viewState = load(name);
            if (viewState != null) {
                sViewStateProviders.add(new ViewStateProvider() {
                    @Override
                    public MvpViewState getViewState() {
                        // The class was already found by load, so this does not return null; a
                        // class that cannot be instantiated throws IllegalStateException.
                        return (MvpViewState) newInstance(viewState.getName());
                    }
                });
            }
        }
        // Tables are read last, after the lists above are filled. A table whose class is absent
        // comes back from load as null, and addTable ignores it.
        for (String name : PACKAGE_TABLES) {
            addTable(load(name));
        }
    }

    public MoxyReflector() {
    }

    /** Classes of files that this build leaves out are skipped. */
    static Class<?> load(String name) {
        // Uses the class loader of MoxyReflector, so every listed class must be visible to that
        // loader.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns null only when the class is missing. A class that exists but cannot be created, for
     * example an abstract one or one with no accessible no-argument constructor, fails with
     * IllegalStateException naming the class.
     */
    static Object newInstance(String name) {
        Class<?> c = load(name);
        try {
            return c == null ? null : c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to create " + name, e);
        }
    }

    /**
     * Takes the first actual type argument and reduces it to its raw class: Base<Foo> gives Foo,
     * and Base<List<String>> gives List. A type that is not parameterized, or a first argument
     * that is a type variable or wildcard, fails with ClassCastException.
     */
    static Class<?> typeArgument(Type type) {
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
        return (Class<?>) (argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument);
    }

    /**
     * Appends to the list stored for target, creating it on first use. The map owns an ArrayList
     * of its own, and the caller's collection is only read from.
     */
    static void addBinders(Class<?> target, Collection<?> binders) {
        List<Object> list = sPresenterBinders.get(target);
        if (list == null) {
            sPresenterBinders.put(target, list = new ArrayList<>());
        }
        list.addAll(binders);
    }

    /** Reads the static maps of a package table: binder lists, view-state providers, strategies. */
    @SuppressWarnings("unchecked")
    static void addTable(Class<?> table) {
        if (table == null) {
            return;
        }
        for (Field field : table.getDeclaredFields()) {
            // Only static Map fields are read, because field.get(null) needs a static field.
            // setAccessible is never called, so a field this class cannot access raises
            // IllegalAccessException, which becomes IllegalStateException.
            if (!Modifier.isStatic(field.getModifiers()) || !Map.class.isAssignableFrom(field.getType())) {
                continue;
            }
            try {
                // Keys are used as classes, and each value is sorted by its runtime type. Entries
                // whose value is not a List, ViewStateProvider or StateStrategy are ignored.
                for (Map.Entry<Class<?>, Object> entry : ((Map<Class<?>, Object>) field.get(null)).entrySet()) {
                    Object value = entry.getValue();
                    if (value instanceof List) {
                        addBinders(entry.getKey(), (List<Object>) value);
                    } else if (value instanceof ViewStateProvider) {
                        sPresenterViewStates.put(entry.getKey(), (ViewStateProvider) value);
                    } else if (value instanceof StateStrategy) {
                        sStrategies.put(entry.getKey(), value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The view interface of a presenter: the first view type argument up its superclasses. */
    static Class<?> viewOf(Class<?> presenterClass) {
        // Walks from the presenter up to Object, checking each class's generic superclass. For P
        // extends Base<ScanView>, where ScanView extends MvpView, it returns ScanView on the first
        // step. Arguments that are themselves parameterized fail the Class test and are passed
        // over, as are classes that are not MvpView.
        for (Class<?> c = presenterClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && MvpView.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        // Reached when no superclass up the chain has a plain MvpView type argument, including
        // when every superclass is raw.
        return null;
    }

    /**
     * Synchronized because the lookup can write sPresenterViewStates. A cached provider is asked
     * directly. Otherwise every listed provider is asked in order for a view state, and the first
     * one whose instance implements the presenter's view is cached for that presenter and its
     * instance is returned.
     */
    public static synchronized Object getViewState(Class<?> presenterClass) {
        ViewStateProvider provider = sPresenterViewStates.get(presenterClass);
        if (provider == null) {
            Class<?> view = viewOf(presenterClass);
            for (ViewStateProvider candidate : sViewStateProviders) {
                MvpViewState viewState = candidate.getViewState();
                // A null view never matches, so the result is then null.
                if (view != null && view.isInstance(viewState)) {
                    sPresenterViewStates.put(presenterClass, candidate);
                    return viewState;
                }
            }
            return null;
        }
        return provider.getViewState();
    }

    /**
     * Returns null for a class that no binder serves; otherwise it returns the stored list itself.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return sPresenterBinders.get(delegated);
    }

    /**
     * Returns null when no package table supplied that strategy class.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }
}
