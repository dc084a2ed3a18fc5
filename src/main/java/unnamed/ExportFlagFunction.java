/*
 * An update function that ignores the field's previous value and returns a BooleanExportValue
 * holding the captured switch state.
 */
package unnamed;

/**
 * The new value of a boolean field whose switch was turned: the switch's state, whatever the field
 * held before.
 */
public final class ExportFlagFunction implements Function1<ExportParams, ExportParams> {
    public final boolean checked;

    public ExportFlagFunction(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final ExportParams invoke(ExportParams value) {
        return new BooleanExportValue(this.checked);
    }
}
