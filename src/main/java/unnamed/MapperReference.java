/*
 * Adapts a FieldUiMapper instance to Function1, so its toFieldModels can be passed as a function
 * that turns a list of FieldExportData into ExportState rows.
 */
package unnamed;

import java.util.List;

/**
 * Bound function reference to FieldUiMapper.toFieldModels: the export's fields and values as the
 * rows of the export screen.
 */
public final class MapperReference extends FunctionReference implements Function1<List<FieldExportData>, List<ExportState>> {
    public MapperReference(FieldUiMapper mapper) {
        // Arity 1, with the mapper stored as the bound receiver that invoke calls through.
        super(1, mapper);
    }

    @Override
    public final String getName() {
        return "toFieldModels";
    }

    @Override
    public final KCallable getOwner() {
        return Reflection.getOrCreateKotlinClass(FieldUiMapper.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of the target: takes a List, returns a List.
        return "toFieldModels(Ljava/util/List;)Ljava/util/List;";
    }

    @Override
    public final List<ExportState> invoke(List<FieldExportData> p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ((FieldUiMapper) this.receiver).toFieldModels(p1);
    }
}
