/*
 * Wraps a FieldUiMapper as a function object. do__3 casts its argument to a list of mapping items
 * and returns the mapper's toFieldModelsFromMapping result, while d, e and g report the
 * reference's name, owning class and signature.
 */
package unnamed;

import java.util.List;

/* Function reference to FieldUiMapper.getStatesFromMapping (toFieldModelsFromMapping). */
public final class StatesFromMappingFunction extends iBa implements OAa {
    public StatesFromMappingFunction(FieldUiMapper fieldUiMapper) {
        super(1, fieldUiMapper);
    }

    @Override
    public final String d() {
        return "getStatesFromMapping";
    }

    @Override
    public final PBa e() {
        return sBa.public_(FieldUiMapper.class);
    }

    @Override
    public final String g() {
        return "getStatesFromMapping(Ljava/util/List;)Ljava/util/List;";
    }

    public final List<ExportState> getStatesFromMapping2(List<MappingItem> list) {
        jBa.byte_(list, "p1");
        return ((FieldUiMapper) this.c).toFieldModelsFromMapping(list);
    }

    @Override
    public Object do__3(Object o) {
        // The unchecked cast throws ClassCastException if the argument is not a List.
        return getStatesFromMapping2((List) o);
    }
}
