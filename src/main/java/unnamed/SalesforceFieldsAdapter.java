/*
 * Shows field infos in a RecyclerView with a checkbox per row and reports which rows are ticked.
 * setFields replaces the list and builds a parallel list of flags, one per field. View holders
 * report toggles through onChecked, and getSelectedFields walks both lists with a shared index.
 * The two lists must stay the same length, so fields should change only through setFields.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class SalesforceFieldsAdapter extends RecyclerView.Adapter<CheckableViewHolder> implements CheckableViewHolder.FieldListener {
    /**
     * fieldInfos and checked pair up by position; both start empty.
     */
    public List<FieldInfo> fieldInfos = Collections2.emptyList();
    public List<Boolean> checked = new ArrayList<>();

    public final List<FieldInfo> getSelectedFields() {
        List<FieldInfo> selected = new ArrayList<>();
        int index = 0;
        for (FieldInfo fieldInfo : this.fieldInfos) {
            int next = index + 1;
            // index overflow guard
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Relies on checked having an entry for every field; a shorter list throws
            // IndexOutOfBoundsException.
            if (this.checked.get(index).booleanValue()) {
                selected.add(fieldInfo);
            }
            index = next;
        }
        return selected;
    }

    @Override
    public void onChecked(int position, boolean checked) {
        // The position comes from the holder unchecked, so one outside the list throws.
        this.checked.set(position, Boolean.valueOf(checked));
    }

    public final void setFields(List<FieldInfo> fieldInfos) {
        jBa.byte_(fieldInfos, "fieldInfos");
        this.fieldInfos = fieldInfos;
        int size = fieldInfos.size();
        ArrayList<Boolean> arrayList = new ArrayList<>(size);
        // Every field starts unchecked; for example, three fields give [false, false, false].
        for (int i = 0; i < size; i++) {
            arrayList.add(Boolean.valueOf(false));
        }
        this.checked = arrayList;
        // All rows are redrawn because both lists were replaced.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.fieldInfos.size();
    }

    @Override
    public void onBindViewHolder(CheckableViewHolder holder, int position) {
        jBa.byte_(holder, "holder");
        holder.bind(this.fieldInfos.get(position), this.checked.get(position).booleanValue());
    }

    @Override
    public CheckableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        jBa.byte_(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_add_salesforce_field, parent, false);
        jBa.try_(view, "view");
        // Passes this adapter as the holder's listener so that checkbox changes reach onChecked.
        return new CheckableViewHolder(view, this);
    }
}
