/*
 * Function object bound to an ImageFilters receiver that forwards a boolean to its
 * onNeuralNetworkHintShown and returns the resulting state transform. The untyped invoke unboxes a
 * Boolean argument. getName, getOwner and getSignature supply reflective metadata for that member.
 */
package unnamed;

public final class NeuralHintFunction extends FunctionReference implements Function1 {
    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> invoke(boolean shown) {
        return ((ImageFilters) this.receiver).onNeuralNetworkHintShown(shown);
    }

    @Override
    public Object invoke(Object value) {
        // A null or non-Boolean argument fails here, on the unboxing or the cast.
        return this.invoke(((Boolean) value).booleanValue());
    }


    @Override
    public final String getName() {
        return "onNeuralNetworkHintShown";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ImageFilters.class);
    }

    @Override
    public final String getSignature() {
        return "onNeuralNetworkHintShown(Z)Lkotlin/jvm/functions/Function1;";
    }

    public NeuralHintFunction(ImageFilters imageFilters) {
        super(1, imageFilters);
    }
}
