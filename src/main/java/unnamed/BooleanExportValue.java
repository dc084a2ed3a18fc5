/*
 * Export parameter holding one boolean, whose text form is "true" or "false"; equality and hashing
 * depend only on that boolean.
 */
package unnamed;

public final class BooleanExportValue extends ExportParams {
    public final boolean value;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BooleanExportValue) && this.value == ((BooleanExportValue) obj).value;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, which matches equals comparing only value.
        boolean value = this.value;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public String toString() {
        return "BooleanExportValue(value=" + this.value + ")";
    }

    public BooleanExportValue(boolean value) {
        super(null);
        this.value = value;
    }

    @Override // unnamed.ExportParams
    public String getText() {
        return String.valueOf(this.value);
    }
}
