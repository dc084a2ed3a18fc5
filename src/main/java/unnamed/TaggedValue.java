/*
 * Mutable key–value pair with public fields and no validation.
 */
package unnamed;

public class TaggedValue implements EmptyMarker {
    public String key;
    public Object value;

    public TaggedValue(final String key, final Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
