package unnamed;

/**
 * The provider module that AppModule binds to itself in the root scope; the code calls no member
 * of it.
 */
public final class ProviderModule {
}
