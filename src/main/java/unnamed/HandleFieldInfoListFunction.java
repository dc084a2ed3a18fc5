/*
 * A one-argument callable bound to a MappingPresenter. invoke hands the list to showFieldInfos and
 * returns Unit. getName, getOwner and getSignature describe it as handleFieldInfoList, taking a
 * List and returning void.
 */
package unnamed;

import java.util.List;

/**
 * Function reference that hands the loaded CRM fields to the mapping presenter's list.
 */
public final class HandleFieldInfoListFunction extends FunctionReference implements Function1 {
    public HandleFieldInfoListFunction(MappingPresenter presenter) {
        // Arity is 1, and the presenter becomes the receiver that invoke casts back.
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "handleFieldInfoList";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MappingPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "handleFieldInfoList(Ljava/util/List;)V";
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object fieldInfos) {
        ((MappingPresenter) this.receiver).showFieldInfos((List<FieldInfo>) fieldInfos);
        // The cast to a List of FieldInfo is unchecked, so a wrong element type fails only where
        // an element is used.
        return Unit.INSTANCE;
    }
}
