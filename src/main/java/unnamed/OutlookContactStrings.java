/*
 * Loads a fixed set of contact-field strings from Android string resources once, in the
 * constructor, and holds them as final public fields. Each field is filled from exactly one
 * resource id, and all are resolved through the supplied Context. Their text therefore follows
 * that context's resource configuration, such as its locale. Nothing is reloaded later, so a
 * configuration change needs a new instance.
 */
package unnamed;

import android.content.Context;

import com.mitavik.mobile.bcr.lite.R;

public final class OutlookContactStrings {
    /**
     * Fields are declared alphabetically, while the constructor fills them in its own grouping. A
     * new string needs both a field here and an assignment there, since a final field left
     * unassigned does not compile.
     */
    public final String anniversary;
    public final String anniversaryForNote;
    public final String anotherCompany;
    public final String anotherDepartment;
    public final String anotherJobTitle;
    public final String birthday;
    public final String businessCity;
    public final String businessCountry;
    public final String businessCountryCode;
    public final String businessFax;
    public final String businessPhone;
    public final String businessPhoneSecond;
    public final String businessPostalCode;
    public final String businessState;
    public final String businessStreet;
    public final String city;
    public final String company;
    public final String country;
    public final String countryCode;
    public final String department;
    public final String email;
    public final String emailSecond;
    public final String emailThird;
    public final String firstName;
    public final String homeFax;
    public final String homePhone;
    public final String homePhoneSecond;
    public final String jobTitle;
    public final String lastName;
    public final String middleName;
    public final String mobilePhone;
    public final String mobilePhoneForNote;
    public final String nickname;
    public final String notes;
    public final String otherDateForNote;
    public final String otherFax;
    public final String otherPhone;
    public final String pager;
    public final String postalCode;
    public final String primaryPhone;
    public final String state;
    public final String street;
    public final String suffixName;
    public final String titleName;
    public final String webPage;
    public final String webPageHome;
    public final String webPageHomePage;
    public final String webPageOther;
    public final String webPageWork;

    /**
     * context must be non-null. Each getString call reads one resource and throws if the id has no
     * value for the context's configuration.
     */
    public OutlookContactStrings(Context context) {
        // Personal name parts come first: title, first, middle, last and suffix.
        String string = context.getString(R.string.outlook_title_name);
        this.titleName = string;
        string = context.getString(R.string.outlook_first_name);
        this.firstName = string;
        string = context.getString(R.string.outlook_middle_name);
        this.middleName = string;
        string = context.getString(R.string.outlook_last_name);
        this.lastName = string;
        string = context.getString(R.string.outlook_suffix_name);
        this.suffixName = string;
        // Then the organisation strings (company, department, job title), followed by notes.
        string = context.getString(R.string.outlook_company);
        this.company = string;
        string = context.getString(R.string.outlook_department);
        this.department = string;
        string = context.getString(R.string.outlook_job_title);
        this.jobTitle = string;
        string = context.getString(R.string.outlook_notes);
        this.notes = string;
        // Telephone strings: business twice, mobile and its note variant, home twice, home and
        // business fax, primary, other fax, pager and other phone.
        string = context.getString(R.string.outlook_business_phone);
        this.businessPhone = string;
        string = context.getString(R.string.outlook_business_phone_second);
        this.businessPhoneSecond = string;
        string = context.getString(R.string.outlook_mobile_phone);
        this.mobilePhone = string;
        string = context.getString(R.string.outlook_mobile_phone_for_note);
        this.mobilePhoneForNote = string;
        string = context.getString(R.string.outlook_home_phone);
        this.homePhone = string;
        string = context.getString(R.string.outlook_home_phone_second);
        this.homePhoneSecond = string;
        string = context.getString(R.string.outlook_home_fax);
        this.homeFax = string;
        string = context.getString(R.string.outlook_business_fax);
        this.businessFax = string;
        string = context.getString(R.string.outlook_primary_phone);
        this.primaryPhone = string;
        string = context.getString(R.string.outlook_other_fax);
        this.otherFax = string;
        string = context.getString(R.string.outlook_pager);
        this.pager = string;
        string = context.getString(R.string.outlook_other_phone);
        this.otherPhone = string;
        // Three e-mail strings, then birthday, nickname, anniversary, and the note variants for
        // anniversary and for another date.
        string = context.getString(R.string.outlook_email);
        this.email = string;
        string = context.getString(R.string.outlook_email_second);
        this.emailSecond = string;
        string = context.getString(R.string.outlook_email_third);
        this.emailThird = string;
        string = context.getString(R.string.outlook_birthday);
        this.birthday = string;
        string = context.getString(R.string.outlook_nickname);
        this.nickname = string;
        string = context.getString(R.string.outlook_anniversary);
        this.anniversary = string;
        string = context.getString(R.string.outlook_anniversary_for_note);
        this.anniversaryForNote = string;
        string = context.getString(R.string.outlook_other_date_for_note);
        this.otherDateForNote = string;
        // Five web page strings: the plain one, then home, work, home page and other.
        string = context.getString(R.string.outlook_web_page);
        this.webPage = string;
        string = context.getString(R.string.outlook_web_page_home);
        this.webPageHome = string;
        string = context.getString(R.string.outlook_web_page_work);
        this.webPageWork = string;
        string = context.getString(R.string.outlook_web_page_home_page);
        this.webPageHomePage = string;
        string = context.getString(R.string.outlook_web_page_other);
        this.webPageOther = string;
        // Unprefixed address parts: street, city, state, postal code, country and country code.
        string = context.getString(R.string.outlook_street);
        this.street = string;
        string = context.getString(R.string.outlook_city);
        this.city = string;
        string = context.getString(R.string.outlook_state);
        this.state = string;
        string = context.getString(R.string.outlook_postal_code);
        this.postalCode = string;
        string = context.getString(R.string.outlook_country);
        this.country = string;
        string = context.getString(R.string.outlook_country_code);
        this.countryCode = string;
        // The same six address parts again, with the business prefix.
        string = context.getString(R.string.outlook_business_street);
        this.businessStreet = string;
        string = context.getString(R.string.outlook_business_city);
        this.businessCity = string;
        string = context.getString(R.string.outlook_business_state);
        this.businessState = string;
        string = context.getString(R.string.outlook_business_postal_code);
        this.businessPostalCode = string;
        string = context.getString(R.string.outlook_business_country);
        this.businessCountry = string;
        string = context.getString(R.string.outlook_business_country_code);
        this.businessCountryCode = string;
        // Last come the strings for a second company, job title and department.
        string = context.getString(R.string.outlook_another_company);
        this.anotherCompany = string;
        string = context.getString(R.string.outlook_another_job_title);
        this.anotherJobTitle = string;
        string = context.getString(R.string.outlook_another_department);
        this.anotherDepartment = string;
    }
}
