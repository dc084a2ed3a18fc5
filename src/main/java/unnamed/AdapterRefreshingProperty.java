/*
 * Holds a Choice as a Kotlin observable property and redraws the whole BucketsAdapter after every
 * assignment, even when the new value equals the old one.
 */
package unnamed;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

// Refreshes the adapter whenever the observed choice changes
public final class AdapterRefreshingProperty extends ObservableProperty<Choice> {
    public final Object capturedInitialValue;
    public final BucketsAdapter adapter;

    /**
     * The second argument is cast to Choice and becomes the starting value, so a non-Choice
     * argument throws ClassCastException. capturedInitialValue is only stored.
     */
    public AdapterRefreshingProperty(Object capturedInitialValue, Object initialValue, BucketsAdapter bucketsAdapter) {
        super((Choice) initialValue);
        this.capturedInitialValue = capturedInitialValue;
        this.adapter = bucketsAdapter;
    }

    @Override
    public void afterChange(KProperty<?> property, Choice choice, Choice choice2) {
        this.adapter.notifyDataSetChanged();
    }
}
