/*
 * Resolves every label once, in the constructor, from the given context's resources, and keeps
 * them as public strings. Phone and event labels come from ContactsContract's getTypeLabel; the
 * rest come from the app's string resources. The strings follow the locale in force at
 * construction, so a new instance is needed to pick up a language change.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The labels under which a card's fields are written into the phone's contacts, and into the
 * contact's note when the contact has no place left for a field. Phone and event types take the
 * phone's own labels.
 */
public final class ContactLabels {
    /**
     * Readers use these fields directly; there are no getters, and each field is set exactly once
     * in the constructor.
     */
    public final String homePhoneLabel;
    public final String mobilePhoneLabel;
    public final String workPhoneLabel;
    public final String workFaxLabel;
    public final String homeFaxLabel;
    public final String pagerLabel;
    public final String otherFaxLabel;
    public final String otherPhoneLabel;
    public final String phone10001Label;
    public final String emailLabel;
    public final String websiteLabel;
    public final String homepageLabel;
    public final String homeWebsiteLabel;
    public final String workWebsiteLabel;
    public final String otherWebsiteLabel;
    public final String anniversaryLabel;
    public final String birthdayLabel;
    public final String otherEventLabel;
    public final String nicknameLabel;
    public final String companyLabel;
    public final String titleLabel;
    public final String departmentLabel;
    public final String streetLabel;
    public final String cityLabel;
    public final String regionLabel;
    public final String postcodeLabel;
    public final String countryLabel;
    public final String extraAddressLabel;

    public ContactLabels(Context context) {
        Resources res = context.getResources();
        // Given a null custom label, getTypeLabel returns the platform's own localized text for
        // the type code. toString turns the returned CharSequence into a plain String.
        homePhoneLabel = Phone.getTypeLabel(res, Phone.TYPE_HOME, null).toString();
        mobilePhoneLabel = Phone.getTypeLabel(res, Phone.TYPE_MOBILE, null).toString();
        workPhoneLabel = Phone.getTypeLabel(res, Phone.TYPE_WORK, null).toString();
        workFaxLabel = Phone.getTypeLabel(res, Phone.TYPE_FAX_WORK, null).toString();
        homeFaxLabel = Phone.getTypeLabel(res, Phone.TYPE_FAX_HOME, null).toString();
        pagerLabel = Phone.getTypeLabel(res, Phone.TYPE_PAGER, null).toString();
        otherFaxLabel = Phone.getTypeLabel(res, Phone.TYPE_OTHER_FAX, null).toString();
        otherPhoneLabel = Phone.getTypeLabel(res, Phone.TYPE_OTHER, null).toString();
        // This label and the e-mail and website labels below come from the app's own strings
        // rather than from a platform type code.
        phone10001Label = context.getString(R.string.contact_label_phone);
        emailLabel = context.getString(R.string.contact_label_email);
        websiteLabel = context.getString(R.string.contact_label_website);
        homepageLabel = context.getString(R.string.contact_label_homepage);
        homeWebsiteLabel = context.getString(R.string.contact_label_home_website);
        workWebsiteLabel = context.getString(R.string.contact_label_work_website);
        otherWebsiteLabel = context.getString(R.string.contact_label_other_website);
        // Event types go through Event.getTypeLabel in the same way as the phone types above,
        // again with no custom label.
        anniversaryLabel = Event.getTypeLabel(res, Event.TYPE_ANNIVERSARY, null).toString();
        birthdayLabel = Event.getTypeLabel(res, Event.TYPE_BIRTHDAY, null).toString();
        otherEventLabel = Event.getTypeLabel(res, Event.TYPE_OTHER, null).toString();
        // Nickname, then the organization labels: company, job title and department.
        nicknameLabel = context.getString(R.string.contact_label_nickname);
        companyLabel = context.getString(R.string.contact_label_company);
        titleLabel = context.getString(R.string.contact_label_title);
        departmentLabel = context.getString(R.string.contact_label_department);
        // Address parts, each with its own label, down to the extra address line.
        streetLabel = context.getString(R.string.contact_label_street);
        cityLabel = context.getString(R.string.contact_label_city);
        regionLabel = context.getString(R.string.contact_label_region);
        postcodeLabel = context.getString(R.string.contact_label_postcode);
        countryLabel = context.getString(R.string.contact_label_country);
        extraAddressLabel = context.getString(R.string.contact_label_extra_address);
    }
}
