/*
 * Runs the held Function0 on each run call and passes its result, labelled "invoke(...)", to
 * jBa.try_.
 */
package unnamed;

public final class FunctionRunnable implements Action {
    public final Function0 function;

    public FunctionRunnable(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        jBa.try_(function.invoke(), "invoke(...)");
    }
}
