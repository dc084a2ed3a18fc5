/*
 * Registers analytics and upload proxies in the root scope, then calls saveToCardholder as the
 * editor does and takes the service intent it started. It runs the service's handler on the test
 * thread and reads the contacts view of the card database. It checks that exactly one card was
 * stored with its display name, company and group, and that analytics received a single flush
 * call.
 */
package com.mitavik.mobile.bcr.sevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Analytics2;
import unnamed.CardsUploadApi;
import unnamed.ContactsUris;
import unnamed.DatabaseHelper;
import unnamed.ObserverRegistry;
import unnamed.ScopeManager;

/** A card saved through SaveContactService, started as the editor starts it, is in the card database. */
@RunWith(RobolectricTestRunner.class)
public class SaveContactServiceTest {
    /**
     * Names of the methods called on the analytics proxy, in call order.
     */
    private final List<String> tracked = new ArrayList<>();

    @Test
    public void savedCardIsInTheCardDatabase() {
        // A fresh database helper, so the count below sees only this test's card.
        DatabaseHelper.instance = null;
        ObserverRegistry module = new ObserverRegistry();
        module.createObserver(Analytics2.class).toInstance((Analytics2) Proxy.newProxyInstance(Analytics2.class.getClassLoader(),
                new Class<?>[]{Analytics2.class}, (proxy, method, args) -> {
                    tracked.add(method.getName());
                    return null;
                }));
        module.createObserver(CardsUploadApi.class).toInstance((CardsUploadApi) Proxy.newProxyInstance(
                CardsUploadApi.class.getClassLoader(), new Class<?>[]{CardsUploadApi.class}, (proxy, method, args) -> null));
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);

        ArrayList<Bundle> bundles = new ArrayList<>();
        Bundle name = new Bundle();
        name.putString("mimetype", StructuredName.CONTENT_ITEM_TYPE);
        name.putString("data2", "John");
        name.putString("data3", "Smith");
        bundles.add(name);
        Bundle company = new Bundle();
        company.putString("mimetype", Organization.CONTENT_ITEM_TYPE);
        company.putString("data1", "Acme");
        bundles.add(company);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The call only starts the service; the save itself happens when the started intent is
        // handled below.
        SaveContactService.saveToCardholder(activity, bundles, null, "Clients", null, null, null, 7, 0, 0, 0);
        // The next started service intent that Robolectric recorded is the one saveToCardholder
        // sent.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertNotNull(started);
        SaveContactService service = Robolectric.buildService(SaveContactService.class, started).create().get();
        // Calling onHandleIntent directly completes the save before the query runs.
        service.onHandleIntent(started);

        String[] projection = {"display_name", "organization_company", "title"};
        // "_id > ?" with "0" matches every stored card, so the count is the number of cards in the
        // database.
        try (Cursor c = activity.getContentResolver().query(ContactsUris.getContactsUri(activity), projection, "_id > ?", new String[]{"0"}, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // The display name joins the given and family names with a space: "John" and "Smith"
            // give "John Smith".
            assertEquals("John Smith", c.getString(0));
            assertEquals("Acme", c.getString(1));
            // The "Clients" passed to saveToCardholder is read back in the title column.
            assertEquals("Clients", c.getString(2));
        }
        // flush is the only analytics method called during the whole save.
        assertEquals(List.of("flush"), tracked);
    }
}
