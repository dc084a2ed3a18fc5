/*
 * Turns a Card into the text for one requested field. formatField chooses a getter by comparing
 * the field against a fixed set of singleton field objects. Plain getters read one Card property
 * and replace null with an empty string, and address getters read only the card's first address.
 * The labelled phone getters search the phone list for an exact label from ContactLabels, which is
 * built from the stored Context on each call. Every getter returns a non-null string.
 */
package unnamed;

import android.content.Context;

public final class ContactFormatter {
    /**
     * Used only to build ContactLabels for the labelled phone lookups.
     */
    public final Context context;

    public ContactFormatter(Context context){
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Compares field with each singleton via equals in a fixed order, and the first match wins. A
     * field not listed here throws IllegalStateException, so a new field type needs its own
     * branch. ManualInput maps to an empty string.
     */
    public final String formatField(BaseCounter field, Card card){
        Intrinsics.checkParameterIsNotNull(field, "field");
        Intrinsics.checkParameterIsNotNull(card, "card");
         if(Intrinsics.areEqual(field, FirstNameField.INSTANCE)){
            return getFirstName(card);
        }else if(Intrinsics.areEqual(field, NicknameField.INSTANCE)){
            return getNickname(card);
        }else if(Intrinsics.areEqual(field, LastNameField.INSTANCE)){
            return getLastName(card);
        }else if(Intrinsics.areEqual(field, DisplayNameField.INSTANCE)){
            return getDisplayName(card);
        }else if(Intrinsics.areEqual(field, MiddleNameField.INSTANCE)){
            return getMiddleName(card);
        }else if(Intrinsics.areEqual(field, NoteField.INSTANCE)){
            return getNote(card);
        }else if(Intrinsics.areEqual(field, SuffixField.INSTANCE)){
            return getSuffix(card);
        }else if(Intrinsics.areEqual(field, AnyPhoneField.INSTANCE)){
            return getPhone(card);
        }else if(Intrinsics.areEqual(field, WorkPhoneField.INSTANCE)){
            return getWorkPhone(card);
        }else if(Intrinsics.areEqual(field, MobilePhoneField.INSTANCE)){
            return getMobilePhone(card);
        }else if(Intrinsics.areEqual(field, OtherPhoneField.INSTANCE)){
            return getOtherPhone(card);
        }else if(Intrinsics.areEqual(field, FaxField.INSTANCE)){
             return getFaxNumber(card);
        }else if(Intrinsics.areEqual(field, EmailField.INSTANCE)){
            return getEmail(card);
        }else if(Intrinsics.areEqual(field, WebsiteField.INSTANCE)){
            return getWebsite(card);
        }else if(Intrinsics.areEqual(field, CountryField.INSTANCE)){
            return getCountry(card);
        }else if(Intrinsics.areEqual(field, PostalCodeMapping.INSTANCE)){
            return getPostalCode(card);
        }else if(Intrinsics.areEqual(field, StreetField.INSTANCE)){
            return getStreet(card);
        }else if(Intrinsics.areEqual(field, CityField.INSTANCE)){
            return getCity(card);
        }else if(Intrinsics.areEqual(field, StateField.INSTANCE)){
            return getState(card);
        }else if(Intrinsics.areEqual(field, PoBoxField.INSTANCE)){
            return getPoBox(card);
        }else if(Intrinsics.areEqual(field, FirstMiddleNameField.INSTANCE)){
            return getFirstMiddleName(card);
        }else if(Intrinsics.areEqual(field, JobTitleField.INSTANCE)){
            return getJobTitle(card);
        }else if(Intrinsics.areEqual(field, OrganizationField.INSTANCE)){
            return getOrganization(card);
        }else if(Intrinsics.areEqual(field, CountryCodeField.INSTANCE)){
            return getCountryCode(card);
        }else if(Intrinsics.areEqual(field, ManualInput.INSTANCE)){
            return getEmptyValue(card);
        }else{
            throw new IllegalStateException("Unknown bcr field");
        }
    }

    public final String getFirstName(Card card){
        String value = card.getFirstName();
        return value == null ? "" : value;
    }

    public final String getNickname(Card card){
        String value = card.getNickname();
        return value == null ? "" : value;
    }

    public final String getLastName(Card card){
        String value = card.getLastName();
        return value == null ? "" : value;
    }

    /**
     * Joins first and last name with one space when both are non-blank; otherwise it returns
     * whichever one exists. Examples: Ann and Lee give "Ann Lee"; a blank first name with Lee
     * gives "Lee"; Ann with a null last name gives "Ann"; a null first name with a null last name
     * gives "".
     */
    public final String getDisplayName(Card card){
        String fName = card.getFirstName();
        String lName;
        if (fName == null || StringsKt.isBlank(fName)) {
            // No first name: fall back to the last name only
            lName = card.getLastName();
            return lName == null ? "" : lName;
        }
        lName = card.getLastName();
        if (lName != null && !StringsKt.isBlank(lName)) {
            return card.getFirstName() + " " + card.getLastName();
        }
        fName = card.getFirstName();
        return fName == null ? "" : fName;
    }

    public final String getMiddleName(Card card){
        String value = card.getMiddleName();
        return value == null ? "" : value;
    }

    /**
     * Takes the first phone regardless of its label.
     */
    public final String getPhone(Card card){
        return getFirstValue(card.getPhones());
    }

    public final String getWorkPhone(Card card){
        // A fresh ContactLabels is built on each call. A phone matches only if its label equals
        // this one exactly, including case.
        String workLabel = new ContactLabels(context).workPhoneLabel;
        Intrinsics.checkExpressionValueIsNotNull(workLabel, "workLabel");
        return getValueForLabel(card,workLabel);
    }

    public final String getMobilePhone(Card card){
        String mobileLabel = new ContactLabels(context).mobilePhoneLabel;
        Intrinsics.checkExpressionValueIsNotNull(mobileLabel, "mobileLabel");
        return getValueForLabel(card,mobileLabel);
    }

    public final String getOtherPhone(Card card){
        String otherLabel = new ContactLabels(context).otherPhoneLabel;
        Intrinsics.checkExpressionValueIsNotNull(otherLabel, "otherLabel");
        return getValueForLabel(card,otherLabel);
    }

    /**
     * Prefers the work fax and falls back to the home fax; both are looked up in the phone list.
     * Example: a work fax of "" and a home fax of "555" give "555", and when both are set the work
     * fax wins. Both lookups run even when a work fax exists.
     */
    public final String getFaxNumber(Card card){
        String faxHome = new ContactLabels(context).homeFaxLabel;
        Intrinsics.checkExpressionValueIsNotNull(faxHome, "faxHomeLabel");
        String fao = getValueForLabel(card,faxHome);
        String faxWork = new ContactLabels(context).workFaxLabel;
        Intrinsics.checkExpressionValueIsNotNull(faxWork, "faxWorkLabel");
        String faw = getValueForLabel(card,faxWork);

        if(faw.length() == 0){
            return fao;
        }

        return faw;
    }

    public final String getEmail(Card card){
        return getFirstValue(card.getEmails());
    }

    public final String getWebsite(Card card){
        return getFirstValue(card.getWebsites());
    }

    public final String getCountry(Card card){
        // Reads only the first address; later addresses are ignored even when the first one has no
        // country.
        Card.CardAddress address = getFirstAddress(card);
        String value = address != null ? address.getCountry() : null;
        return value == null ? "" : value;
    }

    public final String getPostalCode(Card card){
        Card.CardAddress address = getFirstAddress(card);
        String value = address != null ? address.getPostalCode() : null;
        return value == null ? "" : value;
    }

    public final String getStreet(Card card){
        Card.CardAddress address = getFirstAddress(card);
        String value = address != null ? address.getStreet() : null;
        return value == null ? "" : value;
    }

    public final String getCity(Card card){
        Card.CardAddress address = getFirstAddress(card);
        String value = address != null ? address.getCity() : null;
        return value == null ? "" : value;
    }

    public final String getState(Card card){
        Card.CardAddress address = getFirstAddress(card);
        String value = address != null ? address.getRegion() : null;
        return value == null ? "" : value;
    }

    public final String getPoBox(Card card){
        Card.CardAddress address = getFirstAddress(card);
        String value = address != null ? address.getPoBox() : null;
        return value == null ? "" : value;
    }

    /**
     * First and middle name with one space between them when both are non-blank; otherwise
     * whichever is set, or "".
     */
    public final String getFirstMiddleName(Card card){
        String first = getFirstName(card);
        String middle = getMiddleName(card);
        if (StringsKt.isBlank(first)) {
            return middle;
        }
        return StringsKt.isBlank(middle) ? first : first + " " + middle;
    }

    public final String getJobTitle(Card card){
        String value = card.getOrganizationTitle();
        return value == null ? "" : value;
    }

    public final String getOrganization(Card card){
        String value = card.getOrganizationName();
        return value == null ? "" : value;
    }

    /**
     * Unlike the other address getters, this reads the public countryCode field directly.
     */
    public final String getCountryCode(Card card){
        Card.CardAddress address = getFirstAddress(card);
        String value = address != null ? address.countryCode : null;
        return value == null ? "" : value;
    }

    public final String getNote(Card card){
        String value = card.getNote();
        return value == null ? "" : value;
    }

    public final String getSuffix(Card card){
        String value = card.getSuffix();
        return value == null ? "" : value;
    }

    /**
     * Ignores card and always returns an empty string; formatField uses it for ManualInput.
     */
    public final String getEmptyValue(Card card){
        return "";
    }

    /**
     * Searches the card's phones in order for the first entry whose label equals labelName; later
     * entries with the same label are ignored. Returns an empty string when the card has no phone
     * array, no entry matches, or the matching entry's value is null.
     */
    public final String getValueForLabel(Card card, String labelName){
        Card.CardLabeledValue[] values = card.getPhones();
        String result = null;
        if (values != null) {
            Card.CardLabeledValue match = null;
            for (Card.CardLabeledValue value : values) {
                // Throws if the phone array contains a null element.
                Intrinsics.checkExpressionValueIsNotNull(value, "it");
                if (Intrinsics.areEqual(value.getLabel(), labelName)) {
                    match = value;
                    break;
                }
            }
            if (match != null) {
                result = match.getValue();
            }
        }
        return result == null ? "" : result;
    }

    /**
     * Reads only the first element. If that element's value is null the result is "" even when
     * later entries have values; a null or empty array also gives "".
     */
    public final String getFirstValue(Card.CardLabeledValue[] values){
        Card.CardLabeledValue first;
        String result;
        if (values != null && (first = ArraysKt.firstOrNull(values)) != null) {
            result = first.getValue();
        } else {
            result = null;
        }
        return result == null ? "" : result;
    }

    /**
     * Null when the card has no address array or the array is empty; callers turn that into "".
     */
    private Card.CardAddress getFirstAddress(Card card){
        Card.CardAddress[] addresses = card.getAddresses();
        return addresses != null ? ArraysKt.firstOrNull(addresses) : null;
    }
}
