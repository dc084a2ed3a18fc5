/*
 * Value class with final fields holding a product type, a regular price, an integer discount and
 * an optional fixed price, with equality and hashing over all four.
 */
package unnamed;

/**
 * Product item available in the store.
 */
public final class StoreItem {

   public final String productType;
   public final PurchaseInfo regularPrice;
   public final int discount;
   public final PurchaseInfo fixedPrice;

   public StoreItem(
      String productType,
      PurchaseInfo regularPrice,
      int discount,
      PurchaseInfo fixedPrice
   ) {
      // Only productType and regularPrice are checked; discount is stored unchecked and fixedPrice
      // may be null.
      Intrinsics.checkNotNullParameter(productType, "productType");
      Intrinsics.checkNotNullParameter(regularPrice, "regularPrice");
      this.productType = productType;
      this.regularPrice = regularPrice;
      this.discount = discount;
      this.fixedPrice = fixedPrice;
   }

   public final int getDiscount() {
      return this.discount;
   }

   public final PurchaseInfo getFixedPrice() {
      return this.fixedPrice;
   }

   public final PurchaseInfo getRegularPrice() {
      return this.regularPrice;
   }

   @Override
   public String toString() {
      return "StoreItem(productType=" + this.productType + ", regularPrice="
         + this.regularPrice + ", discount=" + this.discount + ", fixedPrice="
         + this.fixedPrice + ")";
   }

   @Override
   public int hashCode() {
      // Combines fields with multiplier 31 and counts null as 0. Example: productType "A" (hash
      // 65), a regularPrice hashing to 0, discount 10 and a null fixedPrice give
      // ((65*31+0)*31+10)*31+0 = 1936725.
      int result = this.productType != null ? this.productType.hashCode() : 0;
      result = result * 31 + (this.regularPrice != null ? this.regularPrice.hashCode() : 0);
      result = result * 31 + this.discount;
      return result * 31 + (this.fixedPrice != null ? this.fixedPrice.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof StoreItem) {
            StoreItem item = (StoreItem) other;
            // areEqual treats two nulls as equal, so items that both lack a fixed price still
            // match when the other three fields do.
            if (Intrinsics.areEqual(this.productType, item.productType) && Intrinsics
               .areEqual(this.regularPrice, item.regularPrice)
               && this.discount == item.discount && Intrinsics
               .areEqual(this.fixedPrice, item.fixedPrice)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
