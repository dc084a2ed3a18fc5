package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The card finder row's "see all" listener: every new listener is set on the row's button, a null
 * one clears it.
 */
public final class SeeAllClickProperty extends ObservableProperty<Function0<Unit>> {
    public final NeuralNetworkViewHolder holder;

    public SeeAllClickProperty(Function0<Unit> initialValue, Object unused, NeuralNetworkViewHolder holder) {
        super(initialValue);
        this.holder = holder;
    }

    @Override
    public void afterChange(KProperty<?> property, Function0<Unit> oldValue, final Function0<Unit> newValue) {
        holder.findViewById(R.id.seeAllButton).setOnClickListener(newValue == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newValue.invoke();
            }
        });
    }
}
