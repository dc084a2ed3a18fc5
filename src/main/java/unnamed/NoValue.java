/*
 * A PicklistBase that adds no state or behaviour of its own beyond its constructor argument.
 */
package unnamed;

public final class NoValue extends PicklistBase {
   /**
    * Shared instance that passes null to PicklistBase.
    */
   public static final NoValue INSTANCE = new NoValue();

   public NoValue() {
      super(null);
   }
}
