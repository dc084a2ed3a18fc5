/*
 * Each run call invokes the held Function0 and hands its result to jBa.try_ with the label
 * "invoke(...)".
 */
package unnamed;

public final class FunctionRunnableAlt implements Action {
    public final Function0 function;

    public FunctionRunnableAlt(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        jBa.try_(function.invoke(), "invoke(...)");
    }
}
