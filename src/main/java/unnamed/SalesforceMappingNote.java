package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public final class SalesforceMappingNote extends LabelMapping {
   /**
    * Shared single instance.
    */
   public static final SalesforceMappingNote INSTANCE = new SalesforceMappingNote();

   @Override
   public int count() {
      // Returns a string resource id, not a count.
      return R.string.salesforce_mapping_bcr_note;
   }
}
