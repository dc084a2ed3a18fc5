/*
 * Function object that stands for a PicklistPresenter's showPicklistValues method. It takes one
 * FieldExportData argument and reports its name, owning class and JVM signature for reflection.
 */
package unnamed;

public final class PicklistValuesFunction extends FunctionReference implements Function1 {
   public PicklistValuesFunction(PicklistPresenter presenter) {
      super(1, presenter);
   }

   /**
    * The name, owner and signature must match the target method exactly.
    */
   @Override
   public final String getName() {
      return "showPicklistValues";
   }

   @Override
   public final DeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(PicklistPresenter.class);
   }

   @Override
   public final String getSignature() {
      return "showPicklistValues(Lcom/mitavik/mobile/bcr/data/entity/salesforce/FieldExportData;)V";
   }

   public final void invoke(FieldExportData data) {
      Intrinsics.checkParameterIsNotNull(data, "p1");
      ((PicklistPresenter) this.receiver).showPicklistValues(data);
   }

   /**
    * Generic entry point: it casts the argument to FieldExportData, calls the typed invoke and
    * returns Unit.
    */
   @Override
   public Object invoke(Object value) {
      this.invoke((FieldExportData) value);
      Unit unit = Unit.INSTANCE;
      return unit;
   }
}
