/*
 * Reacts to each edit of the contacts search field: on every text change it logs the text, ends
 * the owner's action mode and reloads the contacts for the new query, while the other two
 * TextWatcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Invokes search request when search query has been changed
 */
public class ContactsSearchWatcher implements TextWatcher {

	public final ContactsActivity owner;

	public ContactsSearchWatcher(ContactsActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Logger3.debug("ContactsActivity", "onTextChanged: " + s);
		ContactsActivity.finishActionMode(owner);
		// A cleared field passes the empty string as the query.
		ContactsActivity.reloadContactsFor(owner, s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
		//do nothing
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		//do nothing
	}
}
