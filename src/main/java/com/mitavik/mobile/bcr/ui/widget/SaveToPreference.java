/*
 * A dialog preference that lists save destinations and stores the chosen SaveMode by its enum
 * name. The constructor fills the list with three base modes, may subscribe to a premium state
 * stream that appends two sales force modes, and builds the dialog adapter over that same list.
 * Selection is handled by a SaveToPreferenceClickListener, built for each dialog in
 * onPrepareDialogBuilder. onSetInitialValue restores the stored mode or falls back to the default,
 * and setDestination persists the mode and shows its label as the summary.
 */
package com.mitavik.mobile.bcr.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.SaveToPreferenceClickListener;
import unnamed.DialogFactory;
import unnamed.Disposable;
import unnamed.SaveMode;
import unnamed.ScopeManager;
import unnamed.SchedulerProvider;
import unnamed.ServiceScope;
import unnamed.StateHolder;
import unnamed.Switchable;

/**
 * Dialog preference for choosing a 'Save to ...' destination.
 * Sales force destinations are added when the premium session
 * reports the matching state.
 */
public class SaveToPreference extends DialogPreference {
    
	public final ListAdapter adapter;
    /**
     * Shared by the adapter and the subscription, which appends to it on the main thread.
     */
    public final List<SaveMode> destinations = new ArrayList<SaveMode>();
	/**
	 * Stays null unless the premium switch was selected at construction.
	 */
	public Disposable subscription;
    
    public SaveToPreference(Context context) {
        this(context, null);
    }

    public SaveToPreference(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	
    	// Injection happens before subscribeToPremium, which itself reads from the same root
    	// scope.
    	ScopeManager.inject(this, ScopeManager.openScope("ROOT_SCOPE"));
    	destinations.addAll(getBaseDestinations());
    	
        subscribeToPremium();
        adapter = new DialogFactory.ChoiceAdapter<SaveMode>(LayoutInflater.from(context),
                android.R.layout.select_dialog_item, destinations);
    }

    public static ListAdapter adapterOf(SaveToPreference preference) {
        return preference.adapter;
    }

    /**
     * Returns whether the change listener accepts newValue, or true when no listener is set.
     */
    public static boolean notifyChangeListener(SaveToPreference preference, Object newValue) {
        return preference.callChangeListener(newValue);
    }
    
    public final DialogInterface.OnClickListener createDialogClickListener() {
    	return new SaveToPreferenceClickListener(this);
    }
    
    public final List<SaveMode> getBaseDestinations() {
    	List<SaveMode> baseDestinations = new ArrayList<SaveMode>();
        
    	baseDestinations.add(SaveMode.ALWAYS_ASK);
        baseDestinations.add(SaveMode.CARDHOLDER);
        baseDestinations.add(SaveMode.CARDHOLDER_AND_CONTACTS);
        
        return baseDestinations;
    }
   
    public void setDestination(SaveMode mode) {
    	persistDestination(mode);
        setSummary(mode.getLabel(getContext()));
    }
    
    public final List<SaveMode> getSalesForceDestinations() {
		List<SaveMode> salesForceDestinations = new ArrayList<SaveMode>();
		
		salesForceDestinations.add(SaveMode.CARDHOLDER_AND_SALES_FORCE);
        salesForceDestinations.add(SaveMode.CARDHOLDER_CONTACTS_AND_SALES_FORCE);

        return salesForceDestinations;
	}	

    public final void subscribeToPremium() {
    	ServiceScope scope = ScopeManager.openScope("ROOT_SCOPE");
    	Switchable switchable = scope.getInstance(Switchable.class);
    	
		// Without the switch selected, only the three base destinations are ever offered.
		if (switchable.isSelected()) {
			ServiceScope premiumScope = ScopeManager.openScope("PREMIUM_SCOPE");
			StateHolder sessionHolder = premiumScope.getInstance(StateHolder.class);
			SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
			
			subscription = sessionHolder.states()
					.observeOn(schedulerProvider.mainThread())
					.subscribe(event -> {
						// Each Loading state appends both sales force modes again; other states
						// are ignored.
						if (event instanceof StateHolder.State.Loading) {
							destinations.addAll(getSalesForceDestinations());
						}
					});
		}
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
    	super.onDismiss(dialog);
    	
        if (subscription != null) {
        	// The subscription is disposed on the first dismissal and is only created in the
        	// constructor, so later states no longer add destinations.
        	subscription.dispose();
        }
    }

    @Override
	public Object onGetDefaultValue(TypedArray a, int index) {
		// The XML default attribute is not read; the default is always DEFAULT_MODE.
		return SaveMode.DEFAULT_MODE;
	}
    
    @Override
    public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        builder.setAdapter(adapter, createDialogClickListener());
        // Clears the positive button, so picking a list item is the way to choose.
        builder.setPositiveButton(null, null);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
    	return super.onSaveInstanceState();
    }

    @Override
    public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // restorePersistedValue and defaultValue are ignored; the stored name decides. Example:
        // "CARDHOLDER" restores that mode, while null or a name matching no mode falls back to
        // DEFAULT_MODE, which is then persisted too.
        String persistedDestination = getPersistedString(null);
        
        if (persistedDestination != null) {
            for (SaveMode mode : SaveMode.values()) {
                if (mode.name().equals(persistedDestination)) {
                    setDestination(mode);
                    return;
                }
            }
        } 

        setDestination(SaveMode.DEFAULT_MODE);
    }
    
    public final void persistDestination(SaveMode mode) {
    	// The enum name is stored, and onSetInitialValue matches it against SaveMode.values().
    	persistString(mode.name());
    }
    
}
