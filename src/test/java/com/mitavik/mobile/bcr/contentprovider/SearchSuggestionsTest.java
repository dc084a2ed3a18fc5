/*
 * Saves two cards through ContactVCardBuilder, then queries the provider's search suggestion URI
 * and passes the typed text as the only selection argument. Each row that comes back is rendered
 * as "text1 / text2", so the assertions compare whole suggestion strings. The two cards share the
 * prefix "le" (Lee, Leeds), so a single word matches both and each further word narrows the
 * result.
 */
package com.mitavik.mobile.bcr.contentprovider;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.SearchManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ContactVCardBuilder;

/**
 * The search suggestions over the card database: every word typed is a prefix of a word of
 * the card, and a suggestion gives the card's name and its company.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchSuggestionsTest {

    /**
     * Builds a card from two Bundles keyed like contact data rows (a name with given and family
     * parts, and an organization with a company) and saves it into the "Clients" group. The
     * returned string is not used.
     */
    private static String save(Application app, String first, String last, String company) {
        ArrayList<Bundle> card = new ArrayList<>();
        Bundle name = new Bundle();
        name.putString("mimetype", "vnd.android.cursor.item/name");
        name.putString("data2", first);
        name.putString("data3", last);
        card.add(name);
        Bundle organization = new Bundle();
        organization.putString("mimetype", "vnd.android.cursor.item/organization");
        organization.putString("data1", company);
        card.add(organization);
        return new ContactVCardBuilder(app).saveContact(card, null, null, null, "Clients", null, null, null, null, 0, 0, -1);
    }

    private static ArrayList<String> suggest(Application app, String typed) {
        Uri uri = Uri.parse("content://com.mitavik.mobile.bcr.provider.search/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        ArrayList<String> rows = new ArrayList<>();
        // The typed text goes in selectionArgs with a null selection; try-with-resources closes
        // the cursor.
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, new String[]{typed}, null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)) + " / "
                        + cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2)));
            }
        }
        return rows;
    }

    @Test
    public void everyTypedWordIsAPrefixOfTheCardsWords() {
        Application app = RuntimeEnvironment.getApplication();
        save(app, "Ann", "Lee", "Acme");
        save(app, "Bo", "Leeds", "Zenith");

        // "le" is a prefix of both "Lee" and "Leeds", so both cards are suggested.
        assertEquals(2, suggest(app, "le").size());
        // "an" matches only Ann and "le" matches both, so requiring every word leaves only the
        // first card.
        assertEquals("[Ann Lee / Acme]", suggest(app, "an le").toString());
        // "bo" and "ann" are on different cards, so no single card holds all three words and the
        // list is empty.
        assertEquals("[]", suggest(app, "lee ann bo").toString());
    }
}
