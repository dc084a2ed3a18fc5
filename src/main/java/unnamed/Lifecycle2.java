package unnamed;

/**
 * A lifecycle that observers can follow, with its states and events: the architecture
 * components' Lifecycle.
 */
public abstract class Lifecycle2 extends android.arch.lifecycle.Lifecycle {
}
