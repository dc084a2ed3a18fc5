/*
 * A preference drawn from its own logout_prefs layout, with the preference title written into that
 * layout's account text view.
 */
package com.mitavik.mobile.bcr.ui.widget;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

public class LogoutPreference extends Preference {

    public LogoutPreference(Context context) {
        super(context);
    }

    public LogoutPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogoutPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        View view = convertView;

        // A recycled view is reused as it is; either way it is rebound below.
        if (view == null) {
            view = onCreateView(parent);
        }

        onBindView(view);

        return view;
    }

    @Override
    public void onBindView(View view) {
        // Only this text view is filled. The base class binding is not run, so the layout's other
        // views keep what the layout defines. If the layout has no such view, nothing is set.
        TextView preferenceAccount = (TextView) view.findViewById(R.id.preference_account);
        
        if (preferenceAccount != null) {
            preferenceAccount.setText(getTitle());
        }
    }

    @Override
    public View onCreateView(ViewGroup parent) {        
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);        
        return inflater.inflate(R.layout.logout_prefs, parent, false);
    }

}
