/*
 * Builds models for ten contact data kinds and registers each one in a map keyed by its Android
 * contacts MIME type, so callers can look up how a row of that type is described. The static block
 * runs once, when the class loads. It fills the map in a fixed order that iteration preserves:
 * name, phone, email, organization, postal address, website, note, nickname, event, IM. Each build
 * method sets up a ContactEditorModel.Builder with fields on data columns, optional type codes, a
 * value field, relations to other kinds and an extras bundle, and then calls build.
 */
package unnamed;

import android.os.Bundle;

import com.mitavik.mobile.bcr.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContactKinds {
    /**
     * The map keeps insertion order, so iteration follows registration order. It is public and
     * mutable, so register can add or replace kinds after the class has loaded.
     */
    public static final Map<String, ContactEditorModel> entryKinds = new LinkedHashMap<>();

    static {
        register(buildName());
        register(buildPhone());
        register(buildEmail());
        register(buildOrganization());
        register(buildPostalAddress());
        register(buildWebsite());
        register(buildNote());
        register(buildNickname());
        register(buildEvent());
        register(buildIm());
    }

    /**
     * When no kind is registered for the MIME type, this logs a warning and returns null, so
     * callers must handle null.
     */
    public static ContactEditorModel findByMimeType(String mimeType) {
        ContactEditorModel result = entryKinds.get(mimeType);
        if (result == null) {
            Logger3.warning("ContactEntries",
                    "no entryKind for mimeType: " + mimeType);
        }
        return result;
    }

    /**
     * Keys each model by its own MIME type. Registering a second model with the same type replaces
     * the first but keeps the first one's position in iteration order.
     */
    public static void register(ContactEditorModel info) {
        entryKinds.put(info.getMimeType(), info);
    }

    public static ContactEditorModel buildName() {
        // The builder is used in three forms. Name, organization and postal address pass a string
        // array resource. Phone, email, website, event and IM pass a type column name. Note and
        // nickname pass only the MIME type and label.
        ContactEditorModel.Builder builder = new ContactEditorModel.Builder("vnd.android.cursor.item/name", R.string.label_name, R.array.strings_name);
        // Fields are added in the order prefix, given, middle, family, suffix, which uses the
        // columns data4, data2, data5, data3, data6, not the columns' numeric order.
        builder.addField(new ContactField("data4", R.string.label_name_prefix, 139361));
        builder.addField(new ContactField("data2", R.string.label_given_name, 139361, false));
        builder.addField(new ContactField("data5", R.string.label_middle_name, 139361));
        builder.addField(new ContactField("data3", R.string.label_family_name, 139361, false));
        builder.addField(new ContactField("data6", R.string.label_name_suffix, 139361));
        // The family-name column, not the given name, is the value field for this kind.
        builder.setValueField("data3");
        // Each relation names another kind by MIME type plus a column. These three match the
        // organization kind's company, job title and department fields, and the note relation
        // matches the note kind's only field.
        builder.addRelation(new ContactRelation("vnd.android.cursor.item/organization", "data1", R.string.label_company));
        builder.addRelation(new ContactRelation("vnd.android.cursor.item/organization", "data4", R.string.label_job_title));
        builder.addRelation(new ContactRelation("vnd.android.cursor.item/organization", "data5", R.string.label_department));
        builder.addRelation(new ContactRelation("vnd.android.cursor.item/note", "data1", R.string.label_note));
        // Only name, organization and postal address set a layout: name uses 1 and the other two
        // use 2.
        builder.setLayout(1);
        return builder.build();
    }

    public static ContactEditorModel buildOrganization() {
        Bundle extras = new Bundle();
        // Organization and postal address set a data2 extra but declare no addType entries.
        extras.putInt("data2", 1);
        ContactEditorModel.Builder builder = new ContactEditorModel.Builder("vnd.android.cursor.item/organization", R.string.label_organization, R.array.strings_organization);
        builder.addField(new ContactField("data1", R.string.label_company, 139265, false));
        builder.addField(new ContactField("data4", R.string.label_job_title, 139265, false));
        builder.addField(new ContactField("data5", R.string.label_department, 139265, false));
        builder.setValueField("data1");
        // Points back to the name kind's family-name column, which is that kind's value field.
        builder.addRelation(new ContactRelation("vnd.android.cursor.item/name", "data3", R.string.label_family_name));
        builder.addRelation(new ContactRelation("vnd.android.cursor.item/note", "data1", R.string.label_note));
        builder.setExtras(extras);
        builder.setLayout(2);
        return builder.build();
    }


    public static ContactEditorModel buildPostalAddress() {
        Bundle extras = new Bundle();
        extras.putInt("data2", 2);
        ContactEditorModel.Builder builder = new ContactEditorModel.Builder("vnd.android.cursor.item/postal-address_v2", R.string.label_postal_address, R.array.strings_postal_address);
        builder.addField(new ContactField("data4", R.string.label_street, 139377, false));
        builder.addField(new ContactField("data7", R.string.label_city, 139377, false));
        builder.addField(new ContactField("data8", R.string.label_state, 139377, false));
        builder.addField(new ContactField("data9", R.string.label_postcode, 139377, false));
        // Country and country code use the three-argument field form, unlike the four
        // street-to-postcode fields, which pass false.
        builder.addField(new ContactField("data10", R.string.label_country, 139377));
        builder.addField(new ContactField("data11", R.string.label_country_code, 139377));
        builder.setValueField("data4");
        builder.addRelation(new ContactRelation("vnd.android.cursor.item/note", "data1", R.string.label_note));
        builder.setExtras(extras);
        builder.setLayout(2);
        return builder.build();
    }

    public static ContactEditorModel buildPhone() {
        Bundle extras = new Bundle();
        // The extras give the type column named in the constructor the value 3, the same code that
        // the first addType entry below labels work.
        extras.putInt("data2", 3);
        ContactEditorModel.Builder builder = new ContactEditorModel.Builder("vnd.android.cursor.item/phone_v2", R.string.label_phone, "data2");
        builder.addField(new ContactField("data1", R.string.label_phone_number, 3, false));
        // Each addType pairs an integer code with a label, and the meaning of a code is local to
        // its kind: 3 is work for phone but other for email.
        builder.addType(new ContactType(3, R.string.label_work));
        builder.addType(new ContactType(2, R.string.label_mobile));
        builder.addType(new ContactType(1, R.string.label_home));
        builder.addType(new ContactType(10001, R.string.label_main));
        builder.addType(new ContactType(4, R.string.label_work_fax));
        builder.addType(new ContactType(5, R.string.label_home_fax));
        builder.addType(new ContactType(6, R.string.label_pager));
        builder.addType(new ContactType(7, R.string.label_other));
        builder.setValueField("data1");
        builder.addRelation(new ContactRelation("vnd.android.cursor.item/note", "data1", R.string.label_note));
        builder.setExtras(extras);
        return builder.build();
    }

    public static ContactEditorModel buildEmail() {
        Bundle extras = new Bundle();
        // Email's extra of 2 equals its work code, just as phone's 3 does.
        extras.putInt("data2", 2);
        ContactEditorModel.Builder builder = new ContactEditorModel.Builder("vnd.android.cursor.item/email_v2", R.string.label_email, "data2");
        builder.addField(new ContactField("data1", R.string.label_email, 131105, false));
        builder.addType(new ContactType(2, R.string.label_work));
        builder.addType(new ContactType(4, R.string.label_mobile));
        builder.addType(new ContactType(1, R.string.label_home));
        builder.addType(new ContactType(10001, R.string.label_main));
        builder.addType(new ContactType(3, R.string.label_other));
        builder.setValueField("data1");
        builder.addRelation(new ContactRelation("vnd.android.cursor.item/note", "data1", R.string.label_note));
        builder.setExtras(extras);
        return builder.build();
    }

    public static ContactEditorModel buildWebsite() {
        Bundle extras = new Bundle();
        // Website's extra of 5 is its work code, the first type added.
        extras.putInt("data2", 5);
        ContactEditorModel.Builder builder = new ContactEditorModel.Builder("vnd.android.cursor.item/website", R.string.label_website, "data2");
        builder.addField(new ContactField("data1", R.string.label_website, 131089, false));
        builder.addType(new ContactType(5, R.string.label_work));
        builder.addType(new ContactType(4, R.string.label_home));
        builder.addType(new ContactType(1, R.string.label_home_page));
        builder.addType(new ContactType(7, R.string.label_other));
        builder.setValueField("data1");
        builder.addRelation(new ContactRelation("vnd.android.cursor.item/note", "data1", R.string.label_note));
        builder.setExtras(extras);
        return builder.build();
    }

    public static ContactEditorModel buildNote() {
        // Note and nickname each have one field and no types, extras, value field or relations.
        ContactEditorModel.Builder builder = new ContactEditorModel.Builder("vnd.android.cursor.item/note", R.string.label_note);
        builder.addField(new ContactField("data1", R.string.label_note, 147457, false));
        return builder.build();
    }

    public static ContactEditorModel buildNickname() {
        ContactEditorModel.Builder builder = new ContactEditorModel.Builder("vnd.android.cursor.item/nickname", R.string.label_nickname);
        builder.addField(new ContactField("data1", R.string.label_nickname, 139265, false));
        return builder.build();
    }

    public static ContactEditorModel buildEvent() {
        Bundle extras = new Bundle();
        // Event's extra of 1 matches the anniversary type, the first one listed.
        extras.putInt("data2", 1);
        ContactEditorModel.Builder builder = new ContactEditorModel.Builder("vnd.android.cursor.item/contact_event", R.string.label_event, "data2");
        builder.addField(new ContactField("data1", R.string.label_event, 16, false));
        builder.addType(new ContactType(1, R.string.label_event_anniversary));
        builder.addType(new ContactType(3, R.string.label_event_bithday));
        builder.addType(new ContactType(2, R.string.label_event_other));
        builder.setValueField("data1");
        builder.addRelation(new ContactRelation("vnd.android.cursor.item/note", "data1", R.string.label_note));
        builder.setExtras(extras);
        return builder.build();
    }

    public static ContactEditorModel buildIm() {
        Bundle extras = new Bundle();
        // IM keys its type on data5, not data2, both in the constructor and in the extras. The
        // extra of 3 is the Skype code, not the first-listed code 10002.
        extras.putInt("data5", 3);
        ContactEditorModel.Builder builder = new ContactEditorModel.Builder("vnd.android.cursor.item/im", R.string.label_im, "data5");
        builder.addField(new ContactField("data1", R.string.label_im, 131073, false));
        // Codes 10002 to 10004 sit next to the low codes 0 to 7, and code 0 is itself a listed
        // type (AIM).
        builder.addType(new ContactType(10002, R.string.label_type_twitter));
        builder.addType(new ContactType(10003, R.string.label_type_facebook));
        builder.addType(new ContactType(10004, R.string.label_type_hangouts));
        builder.addType(new ContactType(3, R.string.label_skype));
        builder.addType(new ContactType(5, R.string.label_google_talk));
        builder.addType(new ContactType(7, R.string.label_jabber));
        builder.addType(new ContactType(6, R.string.label_icq));
        builder.addType(new ContactType(1, R.string.label_msn));
        builder.addType(new ContactType(0, R.string.label_aim));
        builder.addType(new ContactType(4, R.string.label_qq));
        builder.addType(new ContactType(2, R.string.label_yahoo));
        builder.setValueField("data1");
        builder.addRelation(new ContactRelation("vnd.android.cursor.item/note", "data1", R.string.label_note));
        builder.setExtras(extras);
        return builder.build();
    }
}
