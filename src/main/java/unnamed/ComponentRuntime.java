/*
 * Dependency container that gathers component references, orders them, and maps each interface
 * they provide to a shared lazy provider. The constructor registers an event dispatcher first,
 * then each registrar's components, then the extra ones passed in, and fails if a required
 * dependency has no provider. initializeEager resolves the selected components and then drains the
 * events that queued up meanwhile.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ComponentRuntime extends AbstractProvider {
  public final Map<Class<?>, DoubleCheckLazy<?>> providers = new HashMap<>();
  public final EventBus eventDispatcher;
  public final List<Reference<?>> components;

  public ComponentRuntime(
      Executor defaultExecutor, Iterable<ComponentRegistrar> registrars,
      Reference<?>... components) {
    this.eventDispatcher = new EventBus(defaultExecutor);
    List<Reference<?>> componentsToAdd = new ArrayList<>();

    // The event dispatcher is itself a component, so others can depend on it under any of its
    // three interfaces.
    componentsToAdd.add(
        Reference.of(eventDispatcher, EventBus.class, ComponentEventDispatcher.class,
        ComponentEventListener.class));

    for (ComponentRegistrar registrar : registrars) {
      componentsToAdd.addAll(registrar.getComponents());
    }

    Collections.addAll(componentsToAdd, components);
    // Registration follows the order DependencySorter returns, and the list is read-only
    // afterwards.
    this.components = Collections.unmodifiableList(DependencySorter.sort(componentsToAdd));

    for (Reference<?> reference : this.components) {
      registerComponent(reference);
    }
    // Runs after every component is registered, so a dependency counts as met whatever its
    // position in the list.
    validateDependencies();
  }

  /**
   * Performs eager initialization of components.
   */
  public final void initializeEager(boolean onlyVisibleEagerComps) {
    for (Reference<?> reference : components) {
      // Eager components are always resolved; components for which isDeferred holds are resolved
      // only when the flag is true.
      if (reference.isEager() || (reference.isDeferred() && onlyVisibleEagerComps)) {
        // Eagerly initialize this component.
        resolve((Class) reference.getProvidedInterfaces().iterator().next());
      }
    }
    // Pending events are delivered only after the chosen components have been resolved.
    eventDispatcher.drainPendingEvents();
  }

  public final <T> void registerComponent(final Reference<T> reference) {
    DoubleCheckLazy<ComponentProvider<?>> componentProvider =
        new DoubleCheckLazy<>(
            reference.getFactory(), new ComponentProvider<>(reference, this));
    for (Class<? super T> iface : reference.getProvidedInterfaces()) {
      // If two references provide the same interface, the later registration replaces the earlier
      // one in the map.
      providers.put(iface, componentProvider);
    }
  }

  @Override
  public final <T> Provider<T> get(Class<T> anInterface) {
    // A null interface throws NullPointerException with this message.
    Preconditions.checkNotNull(anInterface, "Null interface requested.");
    //noinspection unchecked
    return (Provider<T>) providers.get(anInterface);
  }

  public final void validateDependencies() {
    for (Reference<?> reference : components) {
      for (Dependency dependency : reference.getDependencies()) {
        // Optional dependencies may be missing; a missing required one throws DependencyException
        // naming the component and interface.
        if (dependency.isRequired() && !providers.containsKey(dependency.getInterface())) {
          throw new DependencyException(String.format("Unsatisfied dependency for component %s: %s",
              reference, dependency.getInterface()));
        }
      }
    }
  }
}
