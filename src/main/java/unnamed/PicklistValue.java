/*
 * A picklist entry that holds one non-null string; equality, hash and toString are all based on
 * that string.
 */
package unnamed;

public final class PicklistValue extends PicklistBase {
   public final String value;

   public final String getValue() {
      return this.value;
   }

   public PicklistValue(String value) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkParameterIsNotNull(value, "value");
      this.value = value;
   }

   @Override
   public String toString() {
      return "PicklistValue(value=" + this.value + ")";
   }

   @Override
   public int hashCode() {
      String value = this.value;
      return value != null ? value.hashCode() : 0;
   }

   @Override
   public boolean equals(Object o) {
      // Checks identity first; after that, any PicklistValue with an equal string is equal, so two
      // separate new PicklistValue("a") objects are equal.
      if (this != o) {
         if (o instanceof PicklistValue) {
            PicklistValue other = (PicklistValue)o;
            if (Intrinsics.areEqual(this.value, other.value)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
