/*
 * Holds one checkbox row in a recycler list. bind shows a field's label and checked state and
 * attaches a change listener built from this holder. Check changes reach the FieldListener given
 * at construction through that listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.mitavik.mobile.bcr.lite.R;

public final class CheckableViewHolder extends RecyclerView.ViewHolder {
    public final FieldListener listener;
    public final CheckBox checkBox;
    /**
     * Set by bind, so it is null until the first bind call.
     */
    public FieldInfo fieldInfo;


    public CheckableViewHolder(View view, FieldListener listener) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
        this.checkBox = (CheckBox) view.findViewById(R.id.salesforceFieldTextView);
    }

    public static final FieldListener getListener(CheckableViewHolder holder) {
        return holder.listener;
    }

    public final void bind(FieldInfo fieldInfo, boolean isChecked) {
        Intrinsics.checkParameterIsNotNull(fieldInfo, "fieldInfo");
        this.fieldInfo = fieldInfo;
        CheckBox checkBox = this.checkBox;
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "fieldCheckBox");
        checkBox.setText(fieldInfo.getLabel());
        CheckBox checkBox2 = this.checkBox;
        Intrinsics.checkExpressionValueIsNotNull(checkBox2, "fieldCheckBox");
        checkBox2.setChecked(isChecked);
        // Each bind attaches a new listener wrapping this holder, replacing the one from any
        // earlier bind.
        this.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
    }

    /**
     * Implemented by the list's owner to hear about check changes: an int and the new checked
     * state.
     */
    public interface FieldListener {
        void onChecked(int i, boolean z);
    }
}
