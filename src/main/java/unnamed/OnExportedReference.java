/*
 * Wraps an ExportDataPresenter as a zero-argument function: invoking it calls
 * forwardExportFinished with that presenter as the bound receiver and returns Unit.
 */
package unnamed;

/**
 * Bound function reference to {@code ExportDataPresenter.onExported()}.
 */
public final class OnExportedReference extends FunctionReference implements Function0 {
   public OnExportedReference(ExportDataPresenter presenter) {
      super(0, presenter);
   }

   @Override
   public Object invoke() {
      this.callOnExported();
      // Unit is returned so that Function0 callers get a value even though the call yields
      // nothing.
      return Unit.INSTANCE;
   }

   public final void callOnExported() {
      ExportDataPresenter.forwardExportFinished((ExportDataPresenter)this.receiver);
   }

   @Override
   public final String getName() {
      return "onExported";
   }

   @Override
   public final KClass getOwner() {
      return Reflection.getOrCreateKotlinClass(ExportDataPresenter.class);
   }

   @Override
   public final String getSignature() {
      return "onExported()V";
   }
}
