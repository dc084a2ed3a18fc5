/*
 * Observable property that holds the action for the seeAllButton. After each assignment it wraps
 * the new action in a ButtonClickListener3 and installs it. It then makes the button clickable
 * only when the action is non-null.
 */
package unnamed;

import android.widget.TextView;

public final class SeeAllBinding extends ObservableProperty {

    public final Object initialValue;
    public final NeuralNetworkViewHolder adapter;

    public SeeAllBinding(Object initialValue, Object value, NeuralNetworkViewHolder holder) {
        super(value);
        this.initialValue = initialValue;
        this.adapter = holder;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        Function0 action = (Function0) newValue;
        ((TextView) this.adapter.findViewById(ViewIds3.seeAllButton)).setOnClickListener(
                new ButtonClickListener3(action));
        // setOnClickListener makes a view clickable, so setClickable has to come after it for a
        // null action to leave the button unclickable.
        TextView textView = (TextView) this.adapter.findViewById(ViewIds3.seeAllButton);
        Intrinsics.checkExpressionValueIsNotNull(textView, "seeAllButton");
        textView.setClickable(action != null);
    }
}
