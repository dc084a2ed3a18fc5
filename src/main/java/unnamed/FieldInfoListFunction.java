/*
 * Function reference that takes a list and passes it to the bound MappingPresenter's
 * showFieldInfos. The name, owner and signature getters describe it as handleFieldInfoList on
 * MappingPresenter, which takes a List and returns void.
 */
package unnamed;

import java.util.List;

public final class FieldInfoListFunction extends FunctionReference implements Function1 {
    public FieldInfoListFunction(MappingPresenter mappingPresenter) {
        super(1, mappingPresenter);
    }

    @Override
    public final String getName() {
        return "handleFieldInfoList";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.public_(MappingPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "handleFieldInfoList(Ljava/util/List;)V";
    }

    public final void handleFieldInfoList2(List<FieldInfo> list) {
        Intrinsics.byte_((Object) list, "p1");
        ((MappingPresenter) this.receiver).showFieldInfos(list);
    }

    @Override
    public Object invoke(Object o) {
        // Unchecked cast of the argument to List; always returns Unit after the call.
        handleFieldInfoList2((List) o);
        return Unit.INSTANCE;
    }
}
