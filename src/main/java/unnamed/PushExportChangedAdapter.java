/*
 * Zero-argument function reference to pushExportChanged on a PendingWriter. invoke flushes the
 * writer held as receiver and returns Unit, and the name, owner and signature methods describe
 * that target.
 */
package unnamed;

public final class PushExportChangedAdapter extends FunctionReference implements Function0 {
    public PushExportChangedAdapter(PendingWriter receiver) {
        super(0, receiver);
    }

    @Override
    public final String getName() {
        return "pushExportChanged";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PendingWriter.class);
    }

    @Override
    public final String getSignature() {
        return "pushExportChanged()V";
    }

    @Override
    public Object invoke() {
        pushExportChanged();
        return Unit.INSTANCE;
    }

    public final void pushExportChanged() {
        PendingWriter.flush((PendingWriter) this.receiver);
    }
}
