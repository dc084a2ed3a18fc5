/*
 * Immutable value naming a target field of another contact kind; only its key has a getter.
 */
package unnamed;

/**
 * A field of another contact kind (MIME type and data key) that a kind's fields can be moved to,
 * under the given label.
 */
public final class ContactRelation {
    public final String mimeType;
    public final String key;
    public final int labelRes;

    public ContactRelation(String mimeType, String key, int labelRes) {
        this.mimeType = mimeType;
        this.key = key;
        this.labelRes = labelRes;
    }

    public String getKey() {
        return key;
    }
}
