/*
 * Wraps a non-null string as export text, returned by both getText and getValue.
 */
package unnamed;

public final class TextExportValue extends ExportParams {

    public final String value;

    public TextExportValue(String value) {
        super(null);
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public String getText() {
        return this.value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Another instance holding an equal string counts as equal, so two wrappers of the
            // same text match, and hashCode uses the same string so equal objects share a hash.
            return (obj instanceof TextExportValue) && Intrinsics.areEqual(this.value, ((TextExportValue) obj).value);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.value;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "TextExportValue(value=" + this.value + ")";
    }
}
