package unnamed;

public final class EmptyHolder3 extends PicklistBase {
   /**
    * Shared instance that passes null to PicklistBase.
    */
   public static final EmptyHolder3 INSTANCE = new EmptyHolder3();

   public EmptyHolder3() {
      super(null);
   }
}
