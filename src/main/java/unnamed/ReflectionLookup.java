package unnamed;

/**
 * Reflection under the name that some files use.
 */
public final class ReflectionLookup extends Reflection {
}
