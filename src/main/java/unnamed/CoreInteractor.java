package unnamed;

/**
 * The core interactor that ComponentRegistry2 binds to itself in the root scope; the code calls no member of it.
 */
public final class CoreInteractor {
}
