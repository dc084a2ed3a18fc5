/*
 * A stateless BaseCounter singleton: count() always returns one fixed string resource, and nothing
 * else varies.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public final class NoteField extends BaseCounter {
   /**
    * Shared single instance.
    */
   public static final NoteField INSTANCE = new NoteField();

   @Override
   public int count() {
      // Returns a string resource id, not a count.
      return R.string.salesforce_mapping_bcr_note;
   }
}
