/*
 * Inflates the real mapping row layout under Robolectric, binds one boolean field to its view
 * holder, and then drives the row's switch, background and delete button as a user would. The
 * screen callback turns each call into a string, so the final list shows which callback each
 * control reached and which field key it carried. The text and visibility assertions check what
 * bind put on screen: the label in the boolean text view, the required marker visible, and the
 * plain field text view gone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A row of the CRM field mapping shows its field and sends its controls to the screen: the
 * switch maps the field with or without its data, a tap picks its card value, delete removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CrmMappingRowTest {

    @Test
    public void rowShowsItsFieldAndSendsItsControlsToTheScreen() {
        // The row's compat widgets such as SwitchCompat need an AppCompat theme to inflate, so the
        // application context is wrapped in one.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        final List<String> calls = new ArrayList<>();
        // The expected list holds only switch, pick and delete entries, so a call to onTextCleared
        // from any of the three controls would show up as an extra entry and fail the test.
        TextCallback screen = new TextCallback() {
            @Override
            public void onTextSelected(String text, boolean isSelected) {
                calls.add("switch " + text + " " + isSelected);
            }

            @Override
            public void onTextSubmitted(String text) {
                calls.add("pick " + text);
            }

            @Override
            public void onTextCleared(String text) {
                calls.add("cleared " + text);
            }

            @Override
            public void onTextEntered(String text) {
                calls.add("delete " + text);
            }
        };
        // The FrameLayout gives the inflater layout params, and attachToRoot false leaves the row
        // detached, the way an adapter inflates its rows.
        View row = LayoutInflater.from(context).inflate(R.layout.list_item_salesforce_mapping, new FrameLayout(context), false);
        SalesforceMappingViewHolder holder = new SalesforceMappingViewHolder(row, screen);

        // Every callback reports the key HasOptedOutOfEmail, while the BcrValue Email opt out is
        // what the boolean text view shows.
        holder.bind(new ExportState("HasOptedOutOfEmail", FieldType.BOOLEAN, android.R.color.white,
                new BcrValue("Boolean"), true, true, false, true, false, true,
                new BcrValue("Email opt out"), false, false, new BcrValue("")));
        ((SwitchCompat) row.findViewById(R.id.booleanFieldSwitch)).setChecked(true);
        // The background tap reports the field as picked and the delete button reports it for
        // deletion, in that order after the switch.
        row.findViewById(R.id.salesforceMappingBackground).performClick();
        row.findViewById(R.id.deleteMappingButton).performClick();

        assertEquals("Email opt out", ((TextView) row.findViewById(R.id.salesforceFieldBooleanTextView)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.requiredSalesforceFieldTextView).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.salesforceFieldTextView).getVisibility());
        assertEquals("[switch HasOptedOutOfEmail true, pick HasOptedOutOfEmail, delete HasOptedOutOfEmail]", calls.toString());
    }
}
