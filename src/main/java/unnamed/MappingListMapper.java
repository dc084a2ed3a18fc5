/*
 * Passes a list through unchanged after handing it, with the tag and context, to
 * MappingRepository.handleItems, so a mapping step can run that side effect.
 */
package unnamed;

import java.util.List;

public final class MappingListMapper<T, R> implements Function4<T, R> {
    public final MappingRepository repository;
    public final String tag;
    public final PicklistBase context;

    public MappingListMapper(MappingRepository repository, String tag, PicklistBase context) {
        this.repository = repository;
        this.tag = tag;
        this.context = context;
    }

    @Override
    public Object apply(Object list) {
        return applyTo((List<MappingItem>) list);
    }

    public final List<MappingItem> applyTo(List<MappingItem> list) {
        // A null list throws here, before handleItems runs.
        Intrinsics.checkParameterIsNotNull(list, "it");
        MappingRepository.handleItems(repository, list, tag, context);
        return list;
    }
}
