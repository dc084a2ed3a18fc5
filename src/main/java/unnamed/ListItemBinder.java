package unnamed;

/**
 * Item binder that passes its model's data to a {@link BitmapPool}.
 */
public class ListItemBinder extends ItemBinder<ItemModel> {

    public final BitmapPool listener;

    public ListItemBinder(final ItemModel _dataModel, final BitmapPool _listener) {
        super(_dataModel);
        this.listener = _listener;
    }

    @Override
    public void updateView() {
        // Hands the model's data to the pool whenever the view is updated.
        listener.bind(dataModel.getData());
    }

    @Override
    public int getStateId() {
        // State id comes from the model data, so equal data gives equal ids.
        return ItemUtils.stateIdOf(dataModel.getData());
    }
}
