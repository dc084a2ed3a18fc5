/*
 * Narrows getLifecycle's return type so that holders expose a registry whose state can be changed.
 */
package unnamed;

/**
 * An owner whose lifecycle is a registry that it lets others move.
 */
public interface RegistryHolder extends LifecycleOwner {
    @Override
    LifecycleRegistry2 getLifecycle();
}
