/*
 * Imports and exports contacts as vCard files. Export writes one card per contact id through
 * VCardComposer, using data read from DatabaseManager, and then appends a BcrExt block with every
 * group and location. importAll streams a file through VCardReader, whose builder reports to a
 * ResultHandler; on an OperationException it rereads the same file with importFromFile, which
 * picks out only the BcrExt CATEGORY and LOCATION blocks and inserts them through CardContactSync.
 * The line-based parsers share readPropertyLine, and buildVCardString produces a single card as
 * text through ContactSaver.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.mitavik.mobile.bcr.lite.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.PatternSyntaxException;

public class VCardHelper {

    /**
     * Picks one reaction by error kind and storage state. An IOException with zero free bytes
     * shows the storage-full toast, and a ContactStorageException while external storage is
     * unmounted shows the no-SD-card toast. Anything else, including an IOException with space
     * left, is only logged, and a null error does nothing.
     */
    public static void showImportError(Context context, Throwable error) {
        if (error != null) {
            if (error instanceof IOException && FileUtils.getAvailableStorageBytes() == 0) {
                Toast.makeText(context, R.string.toast_sdcard_is_full, Toast.LENGTH_SHORT).show();
            } else if (error instanceof ContactStorageException && !FileUtils.isExternalStorageMounted()) {
                Toast.makeText(context, R.string.toast_no_sd_card, Toast.LENGTH_SHORT).show();
            } else {
                Logger3.logException("VCardHelper", "", error);
            }
        }
    }

    public static ViewStateCallback createImportTask(final Context context, final ActionCallback callback,
                                             VCardReader inner, final AtomicBoolean inProcess) {
        // The ResultHandler is built from the flag, the reader, the context and the callback;
        // importAll registers it as the builder's listener before parsing starts.
        return new ResultHandler(inProcess, inner, context, callback);
    }

    public static void importAll(Context context, String fileName, final AtomicBoolean inProcess, final ActionCallback callback) {
        final VCardReader importer = new VCardReader();

        final VCardEntryBuilder p = new VCardEntryBuilder(-1040187391);
        final ViewStateCallback task = createImportTask(context, callback, importer, inProcess);
        p.addListener(task);
        importer.addBuilder(p);

        FileInputStream input = null;
        try {
            input = new FileInputStream(fileName);

            importer.parse(input);
        } catch (FileNotFoundException e) {
            // A missing file is only logged; no fallback is tried, since the line-based parser
            // would fail to open it too.
            Logger3.logError("VCardHelper", "importAll failed", e);
        } catch (OperationException e) {
            // On a parse failure the file is opened again from the start by importFromFile, which
            // keeps only the BcrExt groups and locations, not the cards themselves.
            Logger3.logError("VCardHelper", "importAll failed", e);
            // fall back to the line-based parser
            importFromFile(fileName);
        } catch (IOException e) {
            Logger3.logError("VCardHelper", "importAll failed", e);
        } finally {
            CursorCloser.closeQuietly(input);
        }
    }

    // Reads only the BcrExt CATEGORY and LOCATION blocks of the file
    public static void importFromFile(String fileName) {
        FileInputStream in = null;

        // Blocks are collected first and inserted in two batches after the whole file has been
        // read.
        List<GroupsUri.Group> bcrExtGroups = new ArrayList<GroupsUri.Group>();
        List<CityInfo> bcrExtLocations = new ArrayList<CityInfo>();

        try {
            in = new FileInputStream(fileName);
            // Decodes the file as UTF-8 regardless of the platform default charset.
            BufferedReader buffer = new BufferedReader(new InputStreamReader(in, "utf-8"));
            String[] pair;

            while ((pair = readPropertyLine(buffer)) != null) {
                if (pair.length != 2) {
                    continue;
                }

                // Parsing location block
                if (pair[0].equalsIgnoreCase("BEGIN")
                        && pair[1].equalsIgnoreCase("LOCATION")) {
                    // parseLocation consumes lines through END:LOCATION, so the outer loop resumes
                    // after the block; a null means the file ended inside the block, and nothing
                    // is added.
                    CityInfo info = parseLocation(buffer);
                    if (info != null) {
                        bcrExtLocations.add(info);
                    }
                } else if (pair[0].equalsIgnoreCase("BEGIN")
                        && pair[1].equalsIgnoreCase("CATEGORY")) {
                    GroupsUri.Group group = parseCategory(buffer);
                    if (group != null) {
                        bcrExtGroups.add(group);
                    }
                }
            }

            // Fetched from the root scope only after the whole file is read; both insert calls run
            // even when their lists are empty.
            CardContactSync contactSync = ScopeManager.openScope("ROOT_SCOPE").getInstance(CardContactSync.class);
            // Separate try blocks let the locations still be inserted when inserting the groups
            // throws.
            try {
                contactSync.insertNewGroups(bcrExtGroups);
            } catch (ContactStorageException e) {
                Logger3.logError("VCardHelper", "parse failed", e);
            }

            try {
                contactSync.insertNewLocations(bcrExtLocations);
            } catch (ContactStorageException e) {
                Logger3.logError("VCardHelper", "parse failed", e);
            }
        } catch (PatternSyntaxException e) {
            Logger3.logError("VCardHelper", "importAll failed", e);
        } catch (IOException e) {
            Logger3.logError("VCardHelper", "importAll failed", e);
        } finally {
            CursorCloser.closeQuietly(in);
        }
    }

    // reading BcrExt LOCATION tag at import
    public static CityInfo parseLocation(BufferedReader reader) throws IOException {
        String[] pair;
        // Fields that are absent or blank in the block keep whatever CityInfo's constructor set.
        // Keys and values are trimmed and keys are compared without case, so " latitude : 55.75 "
        // sets latitude 55.75.
        CityInfo city = new CityInfo();
        while ((pair = readPropertyLine(reader)) != null) {
            if (pair.length != 2) {
                continue;
            }
            final String vCardField = pair[0].trim();
            final String value = pair[1].trim();
            if (vCardField.equalsIgnoreCase("NAME")) {
                if (!TextUtils.isEmpty(value)) {
                    city.setName(value);
                }
            } else if (vCardField.equalsIgnoreCase("INDEX")) {
                if (!TextUtils.isEmpty(value)) {
                    city.setIndex(value);
                }
            } else if (vCardField.equalsIgnoreCase("COUNTRY-CODE")) {
                if (!TextUtils.isEmpty(value)) {
                    city.setCountryCode(value);
                }
            } else if (vCardField.equalsIgnoreCase("STATE-CODE")) {
                if (!TextUtils.isEmpty(value)) {
                    city.setStateCode(value);
                }
            } else if (vCardField.equalsIgnoreCase("CITY")) {
                if (!TextUtils.isEmpty(value)) {
                    city.setCity(value);
                }
            } else if (vCardField.equalsIgnoreCase("LATITUDE")) {
                if (!TextUtils.isEmpty(value)) {
                    city.setLatitude(Double.parseDouble(value));
                }
            } else if (vCardField.equalsIgnoreCase("LONGITUDE")) {
                if (!TextUtils.isEmpty(value)) {
                    city.setLongitude(Double.parseDouble(value));
                }
            } else if (vCardField.equalsIgnoreCase("END")
                    && value.equalsIgnoreCase("LOCATION")) {
                // Returns only on END:LOCATION; at end of stream the partly filled city is dropped
                // and null is returned.
                return city;
            }
        }
        return null;
    }

    // reading BcrExt CATEGORY tag at import
    public static GroupsUri.Group parseCategory(BufferedReader reader) throws IOException {
        String[] pair;
        // Later NAME or INDEX lines overwrite earlier ones; keys are matched untrimmed, while
        // values are trimmed.
        String name = null;
        String index = null;
        while ((pair = readPropertyLine(reader)) != null) {
            if (pair.length != 2) {
                continue;
            }
            if (pair[0].equalsIgnoreCase("NAME")) {
                name = pair[1].trim();
            } else if (pair[0].equalsIgnoreCase("INDEX")) {
                index = pair[1].trim();
            } else if (pair[0].equalsIgnoreCase("END")
                    && pair[1].equalsIgnoreCase("CATEGORY")) {
                // A group is returned only when both name and index are non-empty, and it is built
                // with the index first, then the name.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(index)) {
                    return new GroupsUri.Group(index, name);
                }
            }
        }
        return null;
    }


    /**
     * FileWriter replaces any existing file; only this one contact's card is written, without the
     * BcrExt block that exportAll appends.
     */
    public static void writeVCardFile(String fileName, String contactId, boolean includeDecryptedPhoto,
                                      boolean includeEncryptedPhoto, boolean includeGroup) throws IOException {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(fileName));
            writeVCardData(writer, contactId, includeDecryptedPhoto, includeEncryptedPhoto, includeGroup);
        } finally {
            CursorCloser.closeQuietly(writer);
        }
    }

    public static void exportAll(String fileName, List<String> contactIds, AtomicBoolean inProgressGuard, ActionCallback callback) throws ContactStorageException, IOException {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(fileName));
            for (int i = 0; i < contactIds.size(); i++) {
                // The guard is checked before each contact. When it is set, the method returns,
                // the finally block closes the file, and cards already written stay in it.
                if (inProgressGuard.get()) {
                    // cancelled: the BcrExt data is not written
                    return;
                }
                String contactId = contactIds.get(i);
                writeVCardData(writer, contactId, true, true, true);
                // Progress counts finished contacts: with three ids the callback sees (1, 3), (2,
                // 3) and (3, 3).
                if (callback != null)
                    callback.onRangeChanged(i + 1, contactIds.size());
            }
            // Reached only after every contact is written; an empty id list yields a file that
            // holds just this block.
            writeBcrExtensionData(writer);
        } finally {
            CursorCloser.closeQuietly(writer);
        }
    }


    public static String getVCardString(Context context, final ResultEvent rawContact) {
        return buildVCardString(context, rawContact);
    }

    public static String buildVCardString(final Context context, final ResultEvent rawContact) {

        // Builds one card as text through ContactSaver instead of writing to a file. The photo
        // bytes go in unchanged and also as an ENCRYPT-mode copy, which is null when there is no
        // photo.
        byte[] decryptedPhotoBytes = rawContact.getPhoto();
        byte[] thumbnailBytes = rawContact.getThumbnail();
        byte[] encryptedPhotoBytes = applyCipher(decryptedPhotoBytes, ImageRotator.Cipher.ENCRYPT);
        List<Bundle> bundles = rawContact.getBundles();
        Date date = null;
        String dateValue = rawContact.getDate();
        if (dateValue != null) {
            date = DateFormatter.parse(dateValue);
        }
        String groupTitle;
        // Contacts without a group title get the title of the UNSORTED group type.
        if (rawContact.getGroupTitle() != null) {
            groupTitle = rawContact.getGroupTitle();
        } else {
            groupTitle = GroupMembership.getTitleForType(GroupMembership.GroupType.UNSORTED.value, null, context);
        }
        String binText = rawContact.getName();
        byte[] blackValue = rawContact.getBlackValue() == null ? null : rawContact.getBlackValue().getBytes();
        ResultEvent.Location location = rawContact.getLocation();
        double latitude = 0;
        double longitude = 0;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        ContactSaver saver = new ContactSaver(context);
        return saver.saveContact(bundles, decryptedPhotoBytes, thumbnailBytes, null,
                groupTitle, encryptedPhotoBytes, date, binText, blackValue, latitude, longitude, -1);
    }

    public static void writeVCardData(Writer writer, String contactId, boolean includeDecryptedPhoto, boolean includeEncryptedPhoto, boolean includeGroup) throws IOException {
        // Nothing is written until writeCard at the end, so a ContactStorageException from any
        // lookup leaves no card for this contact. It is only logged, and exportAll continues with
        // the next id.
        VCardComposer vWriter = new VCardComposer(writer, -1040187391);
        DatabaseManager dbm = DatabaseManager.requireInstance();
        try {
            String groupTitle = null;
            if (includeGroup) {
                groupTitle = dbm.getGroupTitleForContact(contactId);
            }

            String contactTimeStr = dbm.getContactTime(contactId);

            // A time string that parseOrNull rejects is parsed again with parse, and the result is
            // then reformatted with DateFormatter.format before it is written.
            Date contactTime = DateFormatter.parseOrNull(contactTimeStr);
            if (contactTime == null) {
                contactTime = DateFormatter.parse(contactTimeStr);
            }
            String contactTimeStr1 = DateFormatter.format(contactTime);
            GeoPoint contactLocation = dbm.getContactLocation(contactId);
            byte[] contactSalesForce = dbm.getSalesForceData(contactId);
            String geoGroup = dbm.getGeoGroup(contactId);
            byte[] contactImageEnc = dbm.getContactImageData(contactId);
            // The stored image bytes are written unchanged when includeDecryptedPhoto is set, and
            // a DECRYPT-mode copy is written when includeEncryptedPhoto is set; each slot is null
            // otherwise.
            byte[] contactImage = includeDecryptedPhoto ? contactImageEnc : null;
            byte[] contactImageDec = includeEncryptedPhoto ? applyCipher(contactImageEnc, ImageRotator.Cipher.DECRYPT) : null;
            vWriter.writeCard(dbm.getRawContactBundles(contactId, false), contactImage, contactImageDec,
                    groupTitle, contactTimeStr1, contactLocation.getLatitude(), contactLocation.getLongitude(), contactSalesForce, geoGroup);
        } catch (ContactStorageException e) {
            Logger3.logMessage("VCardHelper", "writeVCardData failed");
        }
    }

    public static byte[] applyCipher(byte[] decryptedPhotoBytes, ImageRotator.Cipher.Mode mode) {
        // A null input returns null without touching the cipher; otherwise the bytes are
        // transformed in the given mode and converted back to a byte array.
        return decryptedPhotoBytes != null ?
                ImageRotator.toBytes(ImageRotator.Cipher.apply(decryptedPhotoBytes, mode)) : null;
    }

    public static void writeBcrExtensionData(Writer writer) throws IOException {
        VCardComposer vWriter = new VCardComposer(writer, -1040187391);
        DatabaseManager dbm = DatabaseManager.requireInstance();
        try {
            List<GroupsUri.Group> groups = dbm.getGroupList();
            // Groups are keyed by id, so a repeated id keeps only the last name read.
            Map<String, String> groupMap = new HashMap<>();
            for (GroupsUri.Group group : groups) {
                groupMap.put(group.id, group.name);
            }

            List<CityInfo> cities = dbm.getLocations();
            List<ContentValues> cityValues = new ArrayList<>();
            for (CityInfo city : cities) {
                // These keys match the fields parseLocation reads, so a location written here can
                // be read back by importFromFile.
                ContentValues values = new ContentValues();
                values.put("CITY", city.getCity());
                values.put("COUNTRY-CODE", city.getCountryCode());
                values.put("INDEX", city.getIndex());
                values.put("NAME", city.getName());
                values.put("STATE-CODE", city.getStateCode());
                values.put("LATITUDE", city.getLatitude());
                values.put("LONGITUDE", city.getLongitude());
                cityValues.add(values);
            }
            vWriter.writeBcrExtension(groupMap, cityValues);
        } catch (ContactStorageException e) {
            Logger3.logMessage("VCardHelper", "writeVCardBcrExtensionData failed");
        }
    }

    public static String[] readPropertyLine(BufferedReader reader) throws IOException {
        String line;
        // Blank lines and lines without a colon are skipped; null means the stream is exhausted.
        while ((line = reader.readLine()) != null) {
            if (line.trim().length() != 0) {
                // The limit of 2 splits at the first colon only and keeps trailing empty strings:
                // "NAME:a:b" gives ["NAME", "a:b"] and "NAME:" gives ["NAME", ""].
                String[] pair = line.split(":", 2);
                if (pair.length == 2) {
                    return pair;
                }
            }
        }
        return null;
    }
}
