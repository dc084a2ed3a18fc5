/*
 * A single shared callback that takes no argument, does nothing and returns Unit.
 */
package unnamed;

/**
 * What the export screen does when a field has been taken out of the export: nothing, the list
 * follows the export's data.
 */
public final class ExportNoOp implements Function0<Unit> {
    public static final ExportNoOp INSTANCE = new ExportNoOp();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
