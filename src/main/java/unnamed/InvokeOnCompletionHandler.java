/*
 * Completion node attached to a CoroutineJob that forwards the completion cause to a handler
 * function. invoke calls the handler directly, while apply casts its argument to Throwable, calls
 * invoke and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class InvokeOnCompletionHandler extends JobCompletionNode<CoroutineJob> {

    public final UnaryFunction<Throwable, UnitValue> handler;

    @Override
    public void invoke(Throwable cause) {
        this.handler.apply(cause);
    }

    @Override
    public Object apply(Object o) {
        invoke((Throwable) o);
        return UnitValue.INSTANCE;
    }

    @Override
    public String toString() {
        return "InvokeOnCompletion[" + DebugStrings.classSimpleName(this) + '@' + DebugStrings.hexAddress(this) + ']';
    }

    public InvokeOnCompletionHandler(CoroutineJob job, UnaryFunction<? super Throwable, UnitValue> handler) {
        super(job);
        NullChecks.checkParameter(job, "job");
        NullChecks.checkParameter(handler, "handler");
        this.handler = (UnaryFunction<Throwable, UnitValue>) handler;
    }
}
