/*
 * Shared two-argument function that folds context elements into a stack. It pushes a state only
 * for elements that carry one.
 */
package unnamed;

public final class ElementReducer extends FunctionBase implements Combiner {
    public static final ElementReducer instance;

    /**
     * Changes the given stack in place and returns that same stack. Elements that are not
     * StateHolder2 leave it untouched. A pushed state is computed from the stack's own context.
     */
    public final ObjectStack reduce(ObjectStack state, ExecutionContext.Element element) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(element, "element");
        if (element instanceof StateHolder2) {
            state.push(((StateHolder2) element).getState(state.getContext()));
        }
        return state;
    }

    static {
        instance = new ElementReducer();
    }

    public ElementReducer() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        ObjectStack stack = (ObjectStack) o;
        reduce(stack, (ExecutionContext.Element) o1);
        return stack;
    }
}
