/*
 * An immutable triple of type, label and value; type is a boxed Integer, so it may be null.
 */
package unnamed;

/**
 * A phone, e-mail or website of a card: its type (as in the phone's contacts), custom label and
 * value.
 */
public final class LabeledValue {
    public final Integer type;
    public final String label;
    public final String value;

    public LabeledValue(Integer type, String label, String value) {
        this.type = type;
        this.label = label;
        this.value = value;
    }
}
