/*
 * ViewHolder for the neural network hint row, created through the static factory, whose create
 * inflates LayoutIds.list_item_neural_network_hint and wraps the resulting view.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NeuralHintViewHolder extends RecyclerView.ViewHolder {

    public static final Factory factory = new Factory(null);

    /**
     * The marker argument is ignored; this overload only delegates to the one-argument
     * constructor.
     */
    public NeuralHintViewHolder(View view, DefaultConstructorMarker marker) {
        this(view);
    }

    public NeuralHintViewHolder(View view) {
        super(view);
    }

    public static final class Factory {

        public Factory() {
        }

        public final NeuralHintViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // Passing parent with attachToRoot false gives the view layout params from the parent
            // without adding it, which leaves attaching it to the RecyclerView.
            View view = inflater.inflate(LayoutIds.list_item_neural_network_hint, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            return new NeuralHintViewHolder(view, (DefaultConstructorMarker) null);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
