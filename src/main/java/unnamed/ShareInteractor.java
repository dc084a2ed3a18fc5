package unnamed;

/**
 * The share interactor that ComponentRegistry2 binds to itself in the root scope; the code calls no member of it.
 */
public final class ShareInteractor {
}
