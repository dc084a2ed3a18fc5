package unnamed;

import java.util.List;

/**
 * Lookup of values using a {@link String} key.
 */
public interface ValueLookup {

    /**
     * Returns the list of values associated with specified <code>name</code>.
     *
     * @param name name of a property
     * @return list of values
     */
    List<String> getValues(final String name);

    /**
     * Checks whether a property exists.
     *
     * @param name name of a property
     * @return <code>true</code> if it exists, <code>false</code> if not
     */
    boolean hasValue(final String name);
}
