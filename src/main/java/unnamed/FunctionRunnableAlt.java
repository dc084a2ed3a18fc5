package unnamed;

/**
 * Same as FunctionRunnable: runs the function and checks that its result is non-null.
 */
public final class FunctionRunnableAlt implements Iua {
    public final DAa function;

    public FunctionRunnableAlt(DAa function) {
        this.function = function;
    }

    @Override
    public final void run() {
        jBa.try_(function.if__2(), "invoke(...)");
    }
}
