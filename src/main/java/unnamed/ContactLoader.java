/*
 * Runs as an AsyncTask. doInBackground reads everything for the first given id from
 * DatabaseManager and from the photos content URI. onPostExecute, on the main thread, then hands
 * the callbacks either the filled Result or the exception kept in error. A null result is the only
 * failure signal, so the two paths must stay in step.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Loads one card from the card database in the background: its data rows, the URIs of its front
 * and back images, its name, company, job title and group. The result, or the storage error, goes
 * to the callbacks on the main thread.
 */
public class ContactLoader extends AsyncTask<String, Void, ContactLoader.Result> {

    public interface Callbacks {
        void onContactLoaded(Result result);

        void onLoadFailed(Exception e);
    }

    public static class Result {
        public ArrayList<Bundle> data;
        public Uri photoUri;
        public Uri backPhotoUri;
        public String name;
        public String company;
        public String jobTitle;
        public String groupName;
    }

    public final Context context;
    public final Callbacks callbacks;
    public Exception error;

    public ContactLoader(Context context, Callbacks callbacks) {
        // The application context is kept, so the task does not hold on to an Activity while it
        // runs.
        this.context = context.getApplicationContext();
        this.callbacks = callbacks;
    }

    @Override
    protected Result doInBackground(String... ids) {
        // execute must be given at least one id; only the first is read, and a call with none
        // fails outside the try block.
        final String contactId = ids[0];
        try {
            final DatabaseManager db = DatabaseManager.requireInstance();
            final Result result = new Result();
            result.data = db.getRawContactBundles(contactId, true);
            result.name = db.getContactDisplayName(contactId);
            result.company = db.getContactCompany(contactId);
            result.jobTitle = db.getContactJobTitle(contactId);
            result.groupName = db.getGroupTitleForContact(contactId);
            final String photoId = db.getContactPhotoId(contactId);
            // Every saved card has a photos row; a card saved with no picture (a vCard's) holds no
            // image in it, and its editor must not be handed one to make the thumbnail of.
            if (photoId != null && hasImage(photoId, "value")) {
                final Uri photos = ContactsUriProvider.getPhotosUri(context);
                result.photoUri = Uri.withAppendedPath(photos, photoId);
                if (hasImage(photoId, "value_black")) {
                    // With photoId "7" the front URI ends in /7 and the back one in /back/7. The
                    // back is only looked for when a front image exists.
                    result.backPhotoUri = photos.buildUpon().appendPath("back").appendPath(photoId).build();
                }
            }
            return result;
        } catch (Exception e) {
            // Any failure, from the database or from a content query, is kept here for
            // onPostExecute rather than thrown on the background thread.
            error = e;
            return null;
        }
    }

    public final boolean hasImage(String photoId, String column) {
        final Cursor cursor = context.getContentResolver().query(ContactsUriProvider.getPhotosUri(context),
                new String[] {"_id"}, "_id = ? AND " + column + " IS NOT NULL", new String[] {photoId}, null);
        try {
            // True when a row with that id has the column set. A null cursor counts as no image,
            // and the cursor is closed either way.
            return cursor != null && cursor.moveToFirst();
        } finally {
            CursorCloser.close(cursor);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        if (result != null) {
            callbacks.onContactLoaded(result);
        } else {
            callbacks.onLoadFailed(error);
        }
    }
}
