package unnamed;

import android.content.Context;

public final class ContactFormatter {
    public final Context context;

    public ContactFormatter(Context context){
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Maps each known field singleton to its string form; absent values come back as "". Any other
     * field throws IllegalStateException.
     */
    public final String formatField(BaseCounter field, CardUpdater card){
        Intrinsics.checkParameterIsNotNull(field, "field");
        Intrinsics.checkParameterIsNotNull(card, "card");
         if(Intrinsics.areEqual(field, FirstNameField.instance)){
            return getFirstName(card);
        }else if(Intrinsics.areEqual(field, NicknameField.instance)){
            return getNickname(card);
        }else if(Intrinsics.areEqual(field, LastNameField.instance)){
            return getLastName(card);
        }else if(Intrinsics.areEqual(field, DisplayNameField.instance)){
            return getDisplayName(card);
        }else if(Intrinsics.areEqual(field, MiddleNameField.instance)){
            return getMiddleName(card);
        }else if(Intrinsics.areEqual(field, NoteField.instance)){
            return getNote(card);
        }else if(Intrinsics.areEqual(field, SuffixField.instance)){
            return getSuffix(card);
        }else if(Intrinsics.areEqual(field, PhoneField.instance)){
            return getPhone(card);
        }else if(Intrinsics.areEqual(field, WorkPhoneField.instance)){
            return getWorkPhone(card);
        }else if(Intrinsics.areEqual(field, MobilePhoneField.instance)){
            return getMobilePhone(card);
        }else if(Intrinsics.areEqual(field, OtherPhoneField.instance)){
            return getOtherPhone(card);
        }else if(Intrinsics.areEqual(field, FaxField.instance)){
             return getFaxNumber(card);
        }else if(Intrinsics.areEqual(field, EmailField.instance)){
            return getEmail(card);
        }else if(Intrinsics.areEqual(field, WebsiteField.instance)){
            return getWebsite(card);
        }else if(Intrinsics.areEqual(field, CountryField.instance)){
            return getCountry(card);
        }else if(Intrinsics.areEqual(field, PostalCodeField.instance)){
            return getPostalCode(card);
        }else if(Intrinsics.areEqual(field, StreetField.instance)){
            return getStreet(card);
        }else if(Intrinsics.areEqual(field, CityField.instance)){
            return getCity(card);
        }else if(Intrinsics.areEqual(field, StateField.instance)){
            return getState(card);
        }else if(Intrinsics.areEqual(field, PoBoxField.instance)){
            return getPoBox(card);
        }else if(Intrinsics.areEqual(field, EmptyField.instance)){
            return getEmptyValue(card);
        }else{
            throw new IllegalStateException("Unknown bcr field");
        }
    }

    public final String getFirstName(CardUpdater card){
        String value = card.getFirstName();
        return value == null ? "" : value;
    }

    public final String getNickname(CardUpdater card){
        String value = card.getNickname();
        return value == null ? "" : value;
    }

    public final String getLastName(CardUpdater card){
        String value = card.getLastName();
        return value == null ? "" : value;
    }

    public final String getDisplayName(CardUpdater card){
        // First plus last name with one space between them when both are non-blank; otherwise
        // whichever is set, or "".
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

    public final String getMiddleName(CardUpdater card){
        String value = card.getMiddleName();
        return value == null ? "" : value;
    }

    public final String getPhone(CardUpdater card){
        return getFirstValue(card.getPhones());
    }

    /**
     * Work, mobile, other and fax all look only among phone numbers, using locale labels from the
     * IPHONE resolver.
     */
    public final String getWorkPhone(CardUpdater card){
        String workLabel = ContactLabels.LabelResolver.IPHONE.getWorkLabel(context);
        Intrinsics.checkExpressionValueIsNotNull(workLabel, "workLabel");
        return getValueForLabel(card,workLabel);
    }

    public final String getMobilePhone(CardUpdater card){
        String mobileLabel = ContactLabels.LabelResolver.IPHONE.getMobileLabel(context);
        Intrinsics.checkExpressionValueIsNotNull(mobileLabel, "mobileLabel");
        return getValueForLabel(card,mobileLabel);
    }

    public final String getOtherPhone(CardUpdater card){
        String otherLabel = ContactLabels.LabelResolver.IPHONE.getOtherLabel(context);
        Intrinsics.checkExpressionValueIsNotNull(otherLabel, "otherLabel");
        return getValueForLabel(card,otherLabel);
    }

    /**
     * The work fax takes priority; the home fax is returned only when no work fax is found, for
     * example home "1" and work "" gives "1".
     */
    public final String getFaxNumber(CardUpdater card){
        String faxHome = ContactLabels.LabelResolver.IPHONE.getFaxHomeLabel(context);
        Intrinsics.checkExpressionValueIsNotNull(faxHome, "faxHomeLabel");
        String fao = getValueForLabel(card,faxHome);
        String faxWork = ContactLabels.LabelResolver.IPHONE.getFaxWorkLabel(context);
        Intrinsics.checkExpressionValueIsNotNull(faxWork, "faxWorkLabel");
        String faw = getValueForLabel(card,faxWork);

        if(faw.length() == 0){
            return fao;
        }

        return faw;
    }

    public final String getEmail(CardUpdater card){
        return getFirstValue(card.getEmails());
    }

    public final String getWebsite(CardUpdater card){
        return getFirstValue(card.getWebsites());
    }

    public final String getCountry(CardUpdater card){
        CardUpdater.Address address = getFirstAddress(card);
        String value = address != null ? address.getCountry() : null;
        return value == null ? "" : value;
    }

    public final String getPostalCode(CardUpdater card){
        CardUpdater.Address address = getFirstAddress(card);
        String value = address != null ? address.getPostalCode() : null;
        return value == null ? "" : value;
    }

    public final String getStreet(CardUpdater card){
        CardUpdater.Address address = getFirstAddress(card);
        String value = address != null ? address.getStreet() : null;
        return value == null ? "" : value;
    }

    public final String getCity(CardUpdater card){
        CardUpdater.Address address = getFirstAddress(card);
        String value = address != null ? address.getCity() : null;
        return value == null ? "" : value;
    }

    public final String getState(CardUpdater card){
        CardUpdater.Address address = getFirstAddress(card);
        String value = address != null ? address.getState() : null;
        return value == null ? "" : value;
    }

    public final String getPoBox(CardUpdater card){
        CardUpdater.Address address = getFirstAddress(card);
        String value = address != null ? address.getPoBox() : null;
        return value == null ? "" : value;
    }

    public final String getNote(CardUpdater card){
        String value = card.getNote();
        return value == null ? "" : value;
    }

    public final String getSuffix(CardUpdater card){
        String value = card.getSuffix();
        return value == null ? "" : value;
    }

    public final String getEmptyValue(CardUpdater card){
        return "";
    }

    /**
     * Returns the value of the first phone whose label equals labelName exactly, or "" if none
     * matches or there are no phones.
     */
    public final String getValueForLabel(CardUpdater card, String labelName){
        CardUpdater.CardLabeledValue[] values = card.getPhones();
        String result = null;
        if (values != null) {
            CardUpdater.CardLabeledValue match = null;
            for (CardUpdater.CardLabeledValue value : values) {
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
     * Returns the value of the first entry only, or "" when the array is null, empty, or that
     * value is null.
     */
    public final String getFirstValue(CardUpdater.CardLabeledValue[] values){
        CardUpdater.CardLabeledValue first;
        String result;
        if (values != null && (first = ArraysKt.firstOrNull(values)) != null) {
            result = first.getValue();
        } else {
            result = null;
        }
        return result == null ? "" : result;
    }

    /**
     * Only the first address is used for every address field.
     */
    private CardUpdater.Address getFirstAddress(CardUpdater card){
        CardUpdater.Address[] addresses = card.getAddresses();
        return addresses != null ? ArraysKt.firstOrNull(addresses) : null;
    }
}
