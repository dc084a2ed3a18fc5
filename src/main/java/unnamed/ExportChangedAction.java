/*
 * Zero-argument function reference bound to a PendingWriter receiver: invoke calls
 * PendingWriter.flush on that receiver and returns Unit, and the remaining overrides report it to
 * reflection as pushExportChanged.
 */
package unnamed;

public final class ExportChangedAction extends FunctionReference implements Function0 {
    public ExportChangedAction(PendingWriter writer) {
        super(0, writer);
    }

    @Override
    public Object invoke() {
        notifyExportChanged();
        return Unit.INSTANCE;
    }

    @Override
    public final KDeclarationContainer getOwner() {
        KDeclarationContainer owner = Reflection.getOrCreateKotlinClass(PendingWriter.class);
        return owner;
    }

    @Override
    public final String getName() {
        String str = "pushExportChanged";
        return str;
    }

    @Override
    public final String getSignature() {
        String str = "pushExportChanged()V";
        return str;
    }

    public final void notifyExportChanged() {
        // receiver is the writer passed to the constructor, hence the cast.
        PendingWriter.flush((PendingWriter) receiver);
    }
}
