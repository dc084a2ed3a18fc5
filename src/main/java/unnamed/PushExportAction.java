/*
 * Wraps a PendingWriter as a zero-argument Kotlin callable reference: each getValue call flushes
 * the writer and returns Unit. The reported name and the "()V" descriptor describe a void function
 * with no parameters.
 */
package unnamed;

public final class PushExportAction extends FunctionReference implements BooleanSupplier {
    public PushExportAction(PendingWriter pendingWriter) {
        super(0, pendingWriter);
    }

    public final void pushExportChanged3() {
        PendingWriter.flush((PendingWriter) this.receiver);
    }

    @Override
    public Object getValue() {
        pushExportChanged3();
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "pushExportChanged";
    }

    @Override
    public final KCallable getOwner() {
        return Reflection.getOrCreateKotlinClass(PendingWriter.class);
    }

    @Override
    public final String getSignature() {
        return "pushExportChanged()V";
    }
}
