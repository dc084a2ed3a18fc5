/*
 * Lets callers get formatted text by id without needing a Context.
 */
package unnamed;

/**
 * The app's strings by resource id, formatted with the given arguments.
 */
public interface ResourcesRepository {
    String getString(int id, Object... formatArgs);
}
