package unnamed;

/**
 * Runs the wrapped function; the result must be non-null, and it is checked under the label
 * invoke(...).
 */
public final class FunctionRunnable implements Iua {
    public final DAa function;

    public FunctionRunnable(DAa function) {
        this.function = function;
    }

    @Override
    public final void run() {
        jBa.try_(function.if__2(), "invoke(...)");
    }
}
