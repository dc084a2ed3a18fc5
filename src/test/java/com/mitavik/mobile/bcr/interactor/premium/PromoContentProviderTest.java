/*
 * Inserts a promo code row through the content resolver and checks its item MIME type. It then
 * updates the expiry, reads the row back by name, deletes it, and confirms that a query on its URI
 * returns nothing. A final insert with empty values must throw.
 */
package com.mitavik.mobile.bcr.interactor.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PromoCodesContract;

/**
 * Activated promo codes are kept in the promo database behind the provider that the manifest
 * declares.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoContentProviderTest {

    @Test
    public void storesReadsAndDeletesPromoCodes() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("name", "FORTUNA1");
        values.put("activated_at", 1000L);
        values.put("expired_at", 2000L);
        // The returned URI ends in the new row id, which parseId extracts; that URI then addresses
        // the row for update, delete and query.
        Uri row = resolver.insert(PromoCodesContract.CONTENT_URI, values);
        long id = ContentUris.parseId(row);
        assertTrue(id > 0);
        assertEquals("vnd.android.cursor.item/com.mitavik.mobile.bcr.lite.promocodes.promo_codes", resolver.getType(row));

        values.put("expired_at", 3000L);
        // An update on the row URI changes exactly that one row, moving expired_at from 2000 to
        // 3000.
        assertEquals(1, resolver.update(row, values, null, null));
        try (Cursor cursor = resolver.query(PromoCodesContract.CONTENT_URI, new String[]{"name", "expired_at"}, "name=?", new String[]{"FORTUNA1"}, null)) {
            assertTrue(cursor.moveToFirst());
            // Index 1 is expired_at, the second column of the projection.
            assertEquals(3000L, cursor.getLong(1));
            assertEquals(1, cursor.getCount());
        }

        assertEquals(1, resolver.delete(row, null, null));
        // A query on the deleted row's URI yields an empty cursor.
        try (Cursor cursor = resolver.query(row, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
        try {
            // A row without its required name is refused.
            resolver.insert(PromoCodesContract.CONTENT_URI, new ContentValues());
            // Reached only if the empty insert did not throw.
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
