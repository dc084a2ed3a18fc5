/*
 * Turns recognition output into result objects. ContactResultBuilder gathers contact data rows as
 * Bundles keyed by ContactsContract columns, taking them from a decoded barcode contact
 * (processQrCode) or from recognized data fields (addFields). Text that has no row, or exceeds a
 * kind's limit from ContactKinds, goes into a shared note buffer. build() then appends that note
 * as the last row and computes a confidence from character counters that buildText and the barcode
 * entry methods update. TextResultBuilder joins recognized text lines into one spannable string
 * with highlighted characters. Each build() reads state set by earlier calls, so it belongs after
 * the last add.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Annotation;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.mitavik.mobile.rtr.IDataCaptureCoreAPI;
import com.mitavik.mobile.rtr.IRecognitionCoreAPI;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ScanResultBuilder {
    @Deprecated
    public static final Companion Companion = new Companion(null);

    public static final Companion getCompanion() {
        return Companion;
    }

    private static final class Companion {
        public Companion() {
        }

        public Companion(fBa marker) {
            this();
        }
    }

    /**
     * State shared by all add methods: the has* flags make only the first row of each kind
     * primary, and the *Count fields cap rows per kind against ContactKinds limits.
     */
    public static final class ContactResultBuilder extends ScanResultBuilder {
        /**
         * Each Bundle is one contact data row whose MIMETYPE selects the row kind. Rows keep the
         * order in which the add methods ran, and build() adds the note row last.
         */
        public final ArrayList<Bundle> dataRows = new ArrayList<>();
        public final Uri imageUri;
        /**
         * Collects text that becomes no row of its own. Each appendNote call ends the buffer with
         * a newline. Barcode text is inserted at the front, and field overflow is appended at the
         * end.
         */
        public final Editable noteBuilder = new SpannableStringBuilder();
        public final int rotation;
        public int nameCount;
        public int addressCount;
        public int organizationCount;
        public boolean organizationAdded;
        /**
         * Counters for getConfidence: totalChars counts characters that were counted at all, and
         * uncertainChars counts the flagged ones among them.
         */
        public long totalChars;
        public long uncertainChars;
        public boolean hasName;
        public boolean hasPhone;
        public boolean hasEmail;
        public boolean hasWebsite;
        public boolean hasOrganization;
        public boolean hasAddress;
        /**
         * The last organization row that was added while only one of company or title was set, so
         * that the next Company or Job field can fill in the other half.
         */
        public Bundle pendingOrganization;

        public ContactResultBuilder(Uri imageUri, int rotation) {
            this.imageUri = imageUri;
            this.rotation = rotation;
        }

        /**
         * When shouldAddFields is false, meaning the barcode contact has content and a name
         * already came from recognized fields, the whole barcode text is only kept at the front of
         * the note. Otherwise its name, emails, phones, websites, organization and note each
         * become rows or note text. The has* flags are shared with the field methods, so rows from
         * both sources share one primary per kind.
         */
        public final ContactResultBuilder processQrCode(Context context,
                                                          ContactInfo qrCodeItem,
                                                          Barcode qrCode) {
            if (!shouldAddFields(qrCodeItem)) {
                String formatted = BarcodeUtils.formatBarcodeText(context, qrCode);
                String wrapped = BarcodeUtils.wrapWithSeparators(context, formatted);
                appendNote(wrapped, true);
            } else {
                addNameEntry(qrCodeItem);
                addEmailEntries(qrCodeItem);
                addPhoneEntries(qrCodeItem);
                addWebsiteEntries(qrCodeItem);
                addOrganizationEntry(qrCodeItem);
                // Runs last because addNoteEntry inserts at the front of the note, where it must
                // end up ahead of everything else.
                addNoteEntry(context, qrCodeItem);
            }

            return this;
        }

        /**
         * A null array is treated as empty, and fields without an Id are skipped. Company and Job
         * both go to addOrganization, which pairs them into one row when they follow each other.
         * Text fields and unknown Ids produce nothing, not even note text.
         */
        public final ContactResultBuilder addFields(IDataCaptureCoreAPI.DataField[] textFields,
                                                      int highlightColor) {
            IDataCaptureCoreAPI.DataField[] fields =  (textFields != null) ? textFields
                    : new IDataCaptureCoreAPI.DataField[0];

            for (IDataCaptureCoreAPI.DataField field : fields) {
                String id = field.Id;
                if (id == null) {
                    continue;
                }
                switch (id) {
                    case "Email":
                        addEmail(field, highlightColor);
                        break;

                    case "Phone":
                        addPhone(
                                field,
                                ContactsContract.CommonDataKinds.Phone.TYPE_WORK,
                                highlightColor
                        );
                        break;

                    case "Mobile":
                        addPhone(
                                field,
                                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                                highlightColor
                        );
                        break;

                    case "Fax":
                        addPhone(
                                field,
                                ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK,
                                highlightColor
                        );
                        break;

                    case "Text":
                        // Plain text fields are not added to the contact.
                        break;

                    case "Web":
                        addWebsite(field, highlightColor);
                        break;

                    case "FullName":
                        addFullName(field, highlightColor);
                        break;

                    case "Company":
                    case "Job":
                        addOrganization(field, highlightColor);
                        break;

                    case "Address":
                        addAddressField(field, highlightColor);
                        break;

                    default:
                        // Unknown field Id: ignore.
                        break;
                }
            }

            return this;
        }

        /**
         * Always stores the work email type and counts the field's characters for confidence.
         * is_primary is true only while no email row exists yet from either source.
         */
        public final void addEmail(IDataCaptureCoreAPI.DataField field, int highlightColor) {
            Bundle data = new Bundle();
            data.putString(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
            );
            data.putBoolean("is_primary", !hasEmail);
            data.putCharSequence(ContactsContract.Data.DATA1, buildText(field, highlightColor, true));
            data.putInt(
                    ContactsContract.Data.DATA2,
                    ContactsContract.CommonDataKinds.Email.TYPE_WORK
            );
            dataRows.add(data);
            hasEmail = true;
        }

        /**
         * The row type comes from the caller. Only Phone and Mobile fields count toward
         * confidence, so a Fax field is styled but leaves the counters unchanged.
         */
        public final void addPhone(
                IDataCaptureCoreAPI.DataField field,
                int contactType,
                int highlightColor
        ) {
            Bundle data = new Bundle();
            data.putString(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            data.putBoolean("is_primary", !hasPhone);
            data.putCharSequence(
                    ContactsContract.Data.DATA1,
                    buildText(
                            field,
                            highlightColor,
                            "Phone".equals(field.Id) || "Mobile".equals(field.Id)
                    )
            );
            data.putInt(ContactsContract.Data.DATA2, contactType);
            dataRows.add(data);
            hasPhone = true;
        }

        /**
         * Website text is styled but not counted for confidence, and every website row gets the
         * same fixed DATA2 value.
         */
        public final void addWebsite(IDataCaptureCoreAPI.DataField field, int highlightColor) {
            Bundle data = new Bundle();
            data.putString(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            data.putBoolean("is_primary", !hasWebsite);
            data.putCharSequence(ContactsContract.Data.DATA1, buildText(field, highlightColor, false));
            data.putInt(ContactsContract.Data.DATA2, 5);
            dataRows.add(data);
            hasWebsite = true;
        }

        /**
         * Keeps structured names up to the StructuredName limit and sends the rest to the end of
         * the note. When no model is found, the limit is 0 and every name goes to the note. For
         * example, with a limit of 1, the first FullName becomes a row and a second one becomes a
         * note line. Both paths count characters.
         */
        public final void addFullName(IDataCaptureCoreAPI.DataField field, int highlightColor) {
            ContactEditorModel nameLimit = ContactKinds.findByMimeType(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            if (nameCount < (nameLimit != null ? nameLimit.getMaxCount() : 0)) {
                addStructuredName(field, highlightColor);
                nameCount++;
            } else {
                CharSequence text = buildText(field, highlightColor, true);
                appendNote(text, false);
            }
        }

        /**
         * Same limit rule as names, applied to postal addresses; address text is never counted for
         * confidence.
         */
        public final void addAddressField(IDataCaptureCoreAPI.DataField field, int highlightColor) {
            ContactEditorModel addressLimit = ContactKinds.findByMimeType(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
            if (addressCount < (addressLimit != null ? addressLimit.getMaxCount() : 0)) {
                addAddress(field, highlightColor);
                addressCount++;
            } else {
                CharSequence text = buildText(field, highlightColor, false);
                appendNote(text, false);
            }
        }

        /**
         * Company text goes to the organization's company column and anything else, Job included,
         * to the title column. A field fills the pending row only if that column is still empty
         * there. For example, Company then Job gives one row with both, while Company then Company
         * gives two rows.
         */
        public final void addOrganization(IDataCaptureCoreAPI.DataField field, int highlightColor) {
            String mimeField;

            String id = field.Id;
            // The hash test is followed by equals, so only the exact string "Company" selects the
            // company column, and a null Id selects the title column.
            if (id != null && id.hashCode() == -1679829923 && id.equals("Company")) {
                mimeField = ContactsContract.CommonDataKinds.Organization.DATA;
            } else {
                mimeField = ContactsContract.CommonDataKinds.Organization.TITLE;
            }

            CharSequence text = buildText(field, highlightColor, false);

            Bundle existing = pendingOrganization;
            if (existing != null && !existing.containsKey(mimeField)) {
                existing.putCharSequence(mimeField, text);
                pendingOrganization = null;
            } else {
                Bundle data = new Bundle();
                data.putString(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                );
                data.putBoolean("is_primary", !hasOrganization);
                data.putInt(
                        ContactsContract.Data.DATA2,
                        ContactsContract.CommonDataKinds.Organization.TYPE_WORK
                );
                data.putCharSequence(mimeField, text);

                ContactEditorModel orgLimit = ContactKinds.findByMimeType(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
                // A row over the limit goes to the note and is not added. It is not kept as
                // pending, so a following field is handled on its own.
                if (organizationCount < (orgLimit != null ? orgLimit.getMaxCount() : 0)) {
                    organizationAdded = true;
                    dataRows.add(data);
                    organizationCount++;
                    pendingOrganization = data;
                } else {
                    appendNote(buildText(field, highlightColor, false), false);
                    pendingOrganization = null;
                }

                // Set on both branches, so a row added after an over-limit field is not marked
                // primary.
                hasOrganization = true;
            }
        }

        /**
         * A null list, or a null result from Aza.for_, adds nothing. Otherwise each email goes
         * through addEmailEntry in list order.
         */
        public final void addEmailEntries(ContactInfo contact) {
            List<ContactInfo.Email> emails = contact.getEmails();
            if (emails == null) return;
            Iterable emailIterable = Aza.for_(emails);
            if (emailIterable == null) return;

            for (Iterator it = emailIterable.iterator(); it.hasNext(); ) {
                ContactInfo.Email email = (ContactInfo.Email) it.next();
                addEmailEntry(email);
            }
        }

        /**
         * Adds one email row for a non-empty address. The address length is added to totalChars
         * even when no row results, and uncertainChars never grows here, so barcode text counts as
         * fully certain. A null type maps to OTHER, and so does any type with no matching case.
         */
        public final void addEmailEntry(ContactInfo.Email email) {
            Bundle data = new Bundle();
            String address = email.getAddress();
            if (!(address == null || address.length() == 0)) {
                data.putString(ContactsContract.Data.DATA1, address);
            }

            totalChars += (long) (address != null ? address.length() : 0);

            // The bundle is empty only when the address was null or empty, so no row is added.
            if (data.size() <= 0) {
                return;
            }

            data.putString(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
            data.putBoolean("is_primary", !hasEmail);

            ContactInfo.Email.EmailType type = email.getType();
            if (type != null) {
                switch (type) {
                    case HOME:
                        data.putInt(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Email.TYPE_HOME);
                        break;
                    case WORK:
                        data.putInt(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
                        break;
                    case OTHER:
                        data.putInt(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Email.TYPE_OTHER);
                        break;
                    default:
                        data.putInt(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Email.TYPE_OTHER);
                        break;
                }
            } else {
                data.putInt(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Email.TYPE_OTHER);
            }

            hasEmail = true;
            dataRows.add(data);
        }

        /**
         * Same flow as addEmailEntries, one addPhoneEntry call per phone.
         */
        public final void addPhoneEntries(ContactInfo contact) {
            List<ContactInfo.PhoneNumber> phones = contact.getPhones();
            if (phones == null) return;
            Iterable phoneIterable = Aza.for_(phones);
            if (phoneIterable == null) return;

            for (Iterator it = phoneIterable.iterator(); it.hasNext(); ) {
                ContactInfo.PhoneNumber phone = (ContactInfo.PhoneNumber) it.next();
                addPhoneEntry(phone);
            }
        }

        /**
         * Same rules as addEmailEntry: a non-empty number makes a row, its length always adds to
         * totalChars, and FAX maps to the work fax type while null or unmatched types map to
         * OTHER.
         */
        public final void addPhoneEntry(ContactInfo.PhoneNumber phone) {
            Bundle data = new Bundle();
            String number = phone.getNumber();
            if (!(number == null || number.length() == 0)) {
                data.putString(ContactsContract.Data.DATA1, number);
            }

            totalChars += (long) (number != null ? number.length() : 0);

            if (data.size() <= 0) {
                return;
            }

            data.putString(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            data.putBoolean("is_primary", !hasPhone);

            ContactInfo.PhoneNumber.PhoneType type = phone.getType();
            if (type != null) {
                switch (type) {
                    case HOME:
                        data.putInt(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Phone.TYPE_HOME);
                        break;
                    case MOBILE:
                        data.putInt(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                        break;
                    case WORK:
                        data.putInt(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                        break;
                    case FAX:
                        data.putInt(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK);
                        break;
                    case OTHER:
                        data.putInt(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Phone.TYPE_OTHER);
                        break;
                    default:
                        data.putInt(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Phone.TYPE_OTHER);
                        break;
                }
            } else {
                data.putInt(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Phone.TYPE_OTHER);
            }

            hasPhone = true;
            dataRows.add(data);
        }

        /**
         * Same flow as addEmailEntries, one addWebsiteEntry call per website.
         */
        public final void addWebsiteEntries(ContactInfo contact) {
            List<ContactInfo.Website> websites = contact.getWebsites();
            if (websites == null) return;
            Iterable websiteIterable = Aza.for_(websites);
            if (websiteIterable == null) return;

            for (Iterator it = websiteIterable.iterator(); it.hasNext(); ) {
                ContactInfo.Website website = (ContactInfo.Website) it.next();
                addWebsiteEntry(website);
            }
        }

        /**
         * A website row is added only for a non-empty URL, and its characters are not counted for
         * confidence.
         */
        public final void addWebsiteEntry(ContactInfo.Website website) {
            Bundle data = new Bundle();
            String url = website.getUrl();
            if (!(url == null || url.length() == 0)) {
                data.putString(ContactsContract.Data.DATA1, url);
            }

            if (data.size() > 0) {
                data.putString(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
                data.putBoolean("is_primary", !hasWebsite);
                data.putInt(ContactsContract.Data.DATA2, 5);
                hasWebsite = true;
                dataRows.add(data);
            }
        }

        /**
         * Builds at most one row, holding the company in DATA1 and the title in DATA4, and skips
         * it when both are empty. This path neither checks the organization limit nor touches
         * pendingOrganization or organizationCount, and its text is not counted.
         */
        public final void addOrganizationEntry(ContactInfo contact) {
            ContactInfo.Organization organization = contact.getOrganization();
            if (organization == null) return;

            Bundle data = new Bundle();

            String company = organization.getCompany();
            if (!(company == null || company.length() == 0)) {
                data.putString(ContactsContract.Data.DATA1, company);
            }

            String title = organization.getTitle();
            if (!(title == null || title.length() == 0)) {
                data.putString(ContactsContract.Data.DATA4, title);
            }

            if (data.size() <= 0) {
                return;
            }

            data.putString(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);

            data.putBoolean("is_primary", !this.hasOrganization);

            data.putInt(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Organization.TYPE_WORK);

            this.hasOrganization = true;
            dataRows.add(data);
        }

        /**
         * Maps family, given, middle, prefix and suffix names to DATA3, DATA2, DATA5, DATA4 and
         * DATA6, and counts every part's length. The row has no is_primary flag, and hasName stays
         * unchanged, so shouldAddFields depends only on names added from recognized fields.
         */
        public final void addNameEntry(ContactInfo contact) {
            ContactInfo.StructuredName name = contact.getName();
            if (name == null) return;

            Bundle data = new Bundle();

            String lastName = name.getFamilyName();
            if (!(lastName == null || lastName.length() == 0)) {
                data.putString(ContactsContract.Data.DATA3, lastName);
            }
            totalChars += (long) (lastName != null ? lastName.length() : 0);

            String firstName = name.getGivenName();
            if (!(firstName == null || firstName.length() == 0)) {
                data.putString(ContactsContract.Data.DATA2, firstName);
            }
            totalChars += (long) (firstName != null ? firstName.length() : 0);

            String middleName = name.getMiddleName();
            if (!(middleName == null || middleName.length() == 0)) {
                data.putString(ContactsContract.Data.DATA5, middleName);
            }
            totalChars += (long) (middleName != null ? middleName.length() : 0);

            String prefix = name.getPrefix();
            if (!(prefix == null || prefix.length() == 0)) {
                data.putString(ContactsContract.Data.DATA4, prefix);
            }
            totalChars += (long) (prefix != null ? prefix.length() : 0);

            String suffix = name.getSuffix();
            if (!(suffix == null || suffix.length() == 0)) {
                data.putString(ContactsContract.Data.DATA6, suffix);
            }
            totalChars += (long) (suffix != null ? suffix.length() : 0);

            if (data.size() <= 0) {
                return;
            }

            data.putString(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            dataRows.add(data);
        }

        /**
         * The barcode's note text is wrapped and inserted at the front of the note buffer.
         */
        public final void addNoteEntry(Context context, ContactInfo contact) {
            ContactInfo.Note note = contact.getNote();
            if (note == null) return;

            String formatted = BarcodeUtils.wrapWithSeparators(context, note.getNote());
            appendNote(formatted, true);
        }

        /**
         * Fills one structured name row from a field's components, or from its whole text when it
         * has none. buildText runs before the Id check, so every component's characters are
         * counted, even those skipped or ignored. It always sets hasName and never checks
         * nameCount, which addFullName handles.
         */
        public final void addStructuredName(IDataCaptureCoreAPI.DataField field, int highlightColor) {
            Bundle data = new Bundle();
            data.putString(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
            );

            // If there are no components, put whole field under LAST_NAME (DATA3).
            IDataCaptureCoreAPI.DataField[] components = field.Components;
            if (components == null || components.length == 0) {
                CharSequence text = buildText(field, highlightColor, true);
                data.putCharSequence(
                        ContactsContract.Data.DATA3,
                        text
                );
            } else {
                int lastIndex = components.length - 1;
                for (int i = 0; i < components.length; i++) {
                    IDataCaptureCoreAPI.DataField component = components[i];
                    CharSequence text = buildText(component, highlightColor, true);
                    String id = component.Id;
                    if (id == null) {
                        continue;
                    }
                    switch (id) {
                        case "FirstName":
                            data.putCharSequence(ContactsContract.Data.DATA2, text);
                            break;
                        case "MiddleName":
                            data.putCharSequence(ContactsContract.Data.DATA5, text);
                            break;
                        case "LastName":
                            data.putCharSequence(ContactsContract.Data.DATA3, text);
                            break;
                        case "ExtraName":
                            // An ExtraName at index 0 becomes the prefix and one at the last index
                            // the suffix, and one in between goes to the note. With a single
                            // component, index 0 is tested first, so it becomes the prefix.
                            if (i == 0) {
                                data.putCharSequence(ContactsContract.Data.DATA4, text);
                            } else if (i == lastIndex) {
                                data.putCharSequence(ContactsContract.Data.DATA6, text);
                            } else {
                                appendNote(text, false);
                            }
                            break;
                        // A component with an empty Id fills the given name only if none is set
                        // yet. A later FirstName still overwrites it, as in ["", "FirstName"].
                        case "":
                            if (!data.containsKey(ContactsContract.Data.DATA2)) {
                                data.putCharSequence(ContactsContract.Data.DATA2, text);
                            }
                            break;
                        default:
                            // Unknown name component Id: ignore.
                            break;
                    }
                }
            }

            this.hasName = true;
            dataRows.add(data);
        }

        /**
         * Builds one postal row of work type, primary only if it is the first address. With no
         * components the whole text goes to STREET. Components with unknown or null Ids are
         * dropped, so a field made only of those yields a row with no address text. Address
         * characters are never counted.
         */
        public final void addAddress(IDataCaptureCoreAPI.DataField field, int highlightColor) {
            Bundle data = new Bundle();
            data.putString(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
            );
            data.putBoolean("is_primary", !hasAddress);
            data.putInt(
                    ContactsContract.Data.DATA2,
                    ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK
            );

            IDataCaptureCoreAPI.DataField[] components = field.Components;
            if (components == null || components.length == 0) {
                data.putCharSequence(
                        ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                        buildText(field, highlightColor, false)
                );
            } else {
                for (IDataCaptureCoreAPI.DataField component : components) {
                    CharSequence text = buildText(component, highlightColor, false);
                    String id = component.Id;
                    if (id == null) {
                        continue;
                    }
                    switch (id) {
                        case "StreetAddress":
                            data.putCharSequence(ContactsContract.CommonDataKinds.StructuredPostal.STREET, text);
                            break;
                        case "Region":
                            data.putCharSequence(ContactsContract.CommonDataKinds.StructuredPostal.REGION, text);
                            break;
                        case "Country":
                            data.putCharSequence(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, text);
                            break;
                        case "ZipCode":
                            data.putCharSequence(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, text);
                            break;
                        case "City":
                            data.putCharSequence(ContactsContract.CommonDataKinds.StructuredPostal.CITY, text);
                            break;
                        default:
                            // Unknown address component Id: ignore.
                            break;
                    }
                }
            }

            dataRows.add(data);
            hasAddress = true;
        }

        /**
         * Adds the text at the front or the end, then always appends the newline at the very end.
         * For example, inserting "B" into the note "A\n" gives "BA\n" and then "BA\n\n", so
         * front-inserted text has no newline of its own.
         */
        public final Editable appendNote(CharSequence text, boolean atFirst) {
            Editable builder = noteBuilder;
            if (atFirst) {
                builder.insert(0, text);
            } else {
                builder.append(text);
            }

            Editable editable = builder.append('\n');
            return editable;
        }

        /**
         * Copies the field text into a new spannable, highlights flagged characters when CharInfo
         * is present, and attaches the field's bounding box. countForStats decides whether the
         * character counters change.
         */
        public final CharSequence buildText(
                IDataCaptureCoreAPI.DataField field,
                int highlightColor,
                boolean countForStats
        ) {
            SpannableStringBuilder text = new SpannableStringBuilder(field.Text);

            IDataCaptureCoreAPI.CharInfo[] charInfo = field.CharInfo;
            if (charInfo != null) {
                applyCharStyles(text, charInfo, highlightColor, countForStats);
            }

            annotateBounds(text, field);
            return text;
        }

        /**
         * Character info at index i styles the character at index i of the text. So charInfo must
         * be no longer than the text, or setSpan throws IndexOutOfBoundsException.
         */
        public final void applyCharStyles(
                Spannable spannable,
                IDataCaptureCoreAPI.CharInfo[] charInfo,
                int highlightColor,
                boolean countForStats
        ) {
            int length = charInfo.length;
            for (int i = 0; i < length; i++) {
                IDataCaptureCoreAPI.CharInfo info = charInfo[i];
                getCompanion();
                // Characters carrying attribute flag 0x10000 are highlighted.
                if ((info.Attributes & 0x10000) != 0) {
                    spannable.setSpan(
                            new ForegroundColorSpan(highlightColor),
                            i,
                            i + 1,
                            33
                    );
                    if (countForStats) {
                        uncertainChars++;
                    }
                }
            }
            // totalChars grows by the number of CharInfo entries, not by the text length. For
            // example, 10 entries with 2 flagged add 10 and 2, which alone gives a confidence of
            // 0.8.
            if (countForStats) {
                totalChars += (long) charInfo.length;
            }
        }

        /**
         * Takes the axis-aligned bounding box of the quadrangle's points and stores it as an
         * Annotation over the whole text, keyed by the Rect class name. Fewer than 4 points, or
         * none, leave the text unannotated. For example, points (10,20), (50,18), (52,40) and
         * (8,42) give the Rect 8,18 to 52,42, stored as "8 18 52 42".
         */
        public final void annotateBounds(Spannable spannable, IDataCaptureCoreAPI.DataField field) {
            int left;
            int top;
            int right;
            int bottom;

            Rect rect;
            Point[] quadrangle;
            quadrangle = field.Quadrangle;
            rect = null;

            if (quadrangle != null && quadrangle.length >= 4) {
                left = quadrangle[0].x;
                right = quadrangle[0].x;
                top = quadrangle[0].y;
                bottom = quadrangle[0].y;

                int length = quadrangle.length;
                for (int i = 1; i < length; i++) {
                    left = Math.min(quadrangle[i].x, left);
                    right = Math.max(quadrangle[i].x, right);
                    top = Math.min(quadrangle[i].y, top);
                    bottom = Math.max(quadrangle[i].y, bottom);
                }
                rect = new Rect(left, top, right, bottom);
            }

            if (rect != null) {
                spannable.setSpan(
                        new Annotation(Rect.class.getName(), rect.flattenToString()),
                        0,
                        spannable.length(),
                        33
                );
            }
        }

        /**
         * Appends the note row first, so the result's row list ends with the note whenever any
         * note text exists.
         */
        public RecognitionResult.ContactResult build() {
            addNote();
            return new RecognitionResult.ContactResult(
                    imageUri,
                    rotation,
                    dataRows,
                    getConfidence(),
                    totalChars,
                    uncertainChars
            );
        }

        /**
         * True when the barcode contact has no content, or when no structured name has been added
         * from recognized fields yet. Only content together with an existing name leads to
         * note-only handling.
         */
        public final boolean shouldAddFields(ContactInfo contact) {
            return !contact.hasContent() || !hasName;
        }

        /**
         * Share of counted characters that were not flagged. For example, 20 counted and 5 flagged
         * give 0.75. With nothing counted it returns 0 rather than dividing by zero.
         */
        public final float getConfidence() {
            return (totalChars > 0L)
                    ? ((float) (totalChars - uncertainChars) / (float) totalChars)
                    : 0.0f;
        }

        /**
         * An empty note adds no row. Otherwise the note buffer becomes the value of a single Note
         * row.
         */
        public final void addNote() {
            if (noteBuilder.length() == 0) {
                return;
            }

            Bundle data = new Bundle();
            data.putString(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);
            data.putCharSequence(ContactsContract.CommonDataKinds.Note.NOTE, noteBuilder);
            dataRows.add(data);
        }
    }

    /**
     * The text stays null until appendTextBlocks runs, and the language tag stays null until
     * setLanguageTag runs; build passes both through as they are.
     */
    public static final class TextResultBuilder extends ScanResultBuilder {
        public final Uri imageUri;
        public final int rotation;
        public CharSequence text;
        public String languageTag;

        public TextResultBuilder(Uri imageUri, int rotation) {
            this.imageUri = imageUri;
            this.rotation = rotation;
        }

        /**
         * Replaces any earlier text rather than adding to it. Each line is followed by one space,
         * the last included, and blocks get no other separator, so the lines "Hi" and "there"
         * become "Hi there ". A null array yields an empty string.
         */
        public final TextResultBuilder appendTextBlocks(
                IRecognitionCoreAPI.TextBlock[] blocks,
                int highlightColor
        ) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            IRecognitionCoreAPI.TextBlock[] fixed = (blocks != null) ? blocks
                    : new IRecognitionCoreAPI.TextBlock[0];

            for (IRecognitionCoreAPI.TextBlock textBlock : fixed) {
                IRecognitionCoreAPI.TextLine[] lines = textBlock.TextLines;

                for (IRecognitionCoreAPI.TextLine line : lines) {
                    CharSequence text = buildLine(line, highlightColor);
                    builder.append(text).append(" ");
                }
            }

            text = builder;
            return this;
        }

        public final TextResultBuilder setLanguageTag(String languageTag) {
            this.languageTag = languageTag;
            return this;
        }

        public RecognitionResult.TextResult build() {
            return new RecognitionResult.TextResult(
                    imageUri,
                    rotation,
                    text,
                    languageTag
            );
        }

        /**
         * Highlights flagged characters as buildText does but updates no counters and adds no
         * bounds annotation. A null CharInfo returns the plain text.
         */
        public final CharSequence buildLine(
                IRecognitionCoreAPI.TextLine line,
                int highlightColor
        ) {
            SpannableStringBuilder text = new SpannableStringBuilder(line.Text);

            IRecognitionCoreAPI.CharInfo[] charInfo = line.CharInfo;
            if (charInfo == null) {
                return text;
            }

            int length = charInfo.length;
            for (int i = 0; i < length; i++) {
                IRecognitionCoreAPI.CharInfo info = charInfo[i];
                getCompanion();
                // Characters carrying attribute flag 0x10000 are highlighted.
                if ((info.Attributes & 0x10000) != 0) {
                    text.setSpan(
                            new ForegroundColorSpan(highlightColor),
                            i,
                            i + 1,
                            33
                    );
                }
            }

            return text;
        }
    }
}
