/*
 * Binds items of one view type by casting the holder to ItemAdapter.ViewHolder and calling its
 * onBind.
 */
package unnamed;

public class ItemBinder2 extends ItemBinder {
   public final ItemAdapter adapter;

   public void bind(ItemAdapter.ViewHolder viewHolder, Object item) {
		viewHolder.onBind();
   }

   @Override
   public void bind(Object viewHolder, Object item) {
      // A holder of any other type throws ClassCastException here.
      this.bind((ItemAdapter.ViewHolder)viewHolder, item);
   }

   public ItemBinder2(ItemAdapter adapter, int viewType) {
      super(viewType);
      this.adapter = adapter;
   }

}
