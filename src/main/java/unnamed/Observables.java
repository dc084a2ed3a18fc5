/*
 * Holds one shared instance; the private constructor keeps any other from being created.
 */
package unnamed;

/**
 * The Kotlin object of Observable helpers; its helper calls are inlined at the call sites, which
 * read only the instance.
 */
public final class Observables {
    public static final Observables INSTANCE = new Observables();

    private Observables() {
    }
}
