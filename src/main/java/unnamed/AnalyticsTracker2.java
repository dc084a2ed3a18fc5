/*
 * Each public track method turns one app action into calls on one or more of the injected
 * backends. Screen names go through sendScreenView. Labelled events are built with LabelBuilder
 * and passed through the static trackEvent helper to sendEvent. Named events with string property
 * maps go through sendEventWithProperties, directly or through trackSimpleEvent, and
 * FirebaseScreenParameter objects go through sendAnalyticsData. The class holds no state beyond
 * the collaborators set in the constructor, so its methods can be called in any order;
 * setUserIdentity is where every backend is switched on or off from the GDPR preference.
 */
package unnamed;

import com.mitavik.mobile.ocr4.RecognitionLanguage;

import javax.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fans analytics calls out to several tracking backends; screen views and labelled events go to
 * the Google Analytics interactor, named events and screen parameters go to Firebase. One for the
 * app: Analytics2 and AnalyticsInteractor both give it.
 */
@Singleton
public final class AnalyticsTracker2 implements AnalyticsInteractor {
    /**
     * Read only in setUserIdentity, where its isVisible() result is the consent flag handed to
     * each backend and to the root-scope consent holder.
     */
    public final ToggleControl gdprPreferences;
    /**
     * Receives screen names through trackScreen and GaEventData built in sendEvent, and is
     * switched on or off through setEnabled.
     */
    public final TrackingListener googleAnalyticsInteractor;
    /**
     * Receives FirebaseScreenParameter data through logScreen and AnalyticsEventParameter events
     * through logEvent.
     */
    public final AnalyticsLogger firebaseAnalyticsInteractor;
    /**
     * Receives raw purchase objects and consumed SKU ids exactly as the callers pass them; this
     * class adds no label or category to them.
     */
    public final PremiumPurchaseTracker purchaseEventInteractor;
    public final AppsFlyerInteractor appsflyerInteractor;
    public final BooleanListener branchInteractor;
    public final StateListener crashlyticsInteractor;
    public final FirstItemAddedEventInteractor firstItemAddedEventInteractor;

    /**
     * All nine arguments are null-checked before any field is written, so a missing dependency
     * makes construction fail. conversionEventInteractor is not kept in a field; its only use is
     * being registered on the AppsFlyer interactor.
     */
    public AnalyticsTracker2(ToggleControl gdprPreferences,
            TrackingListener googleAnalyticsInteractor,
            AnalyticsLogger firebaseAnalyticsInteractor,
            PremiumPurchaseTracker purchaseEventInteractor,
            AppsFlyerInteractor appsflyerInteractor,
            BooleanListener branchInteractor,
            StateListener crashlyticsInteractor,
            FirstItemAddedEventInteractor firstItemAddedEventInteractor,
            ConversionEventInteractor conversionEventInteractor) {
        Intrinsics.checkNotNullParameter(gdprPreferences, "gdprPreferences");
        Intrinsics.checkNotNullParameter(googleAnalyticsInteractor, "googleAnalyticsInteractor");
        Intrinsics.checkNotNullParameter(firebaseAnalyticsInteractor, "firebaseAnalyticsInteractor");
        Intrinsics.checkNotNullParameter(purchaseEventInteractor, "purchaseEventInteractor");
        Intrinsics.checkNotNullParameter(appsflyerInteractor, "appsflyerInteractor");
        Intrinsics.checkNotNullParameter(branchInteractor, "branchInteractor");
        Intrinsics.checkNotNullParameter(crashlyticsInteractor, "crashlyticsInteractor");
        Intrinsics.checkNotNullParameter(firstItemAddedEventInteractor, "firstItemAddedEventInteractor");
        Intrinsics.checkNotNullParameter(conversionEventInteractor, "conversionEventInteractor");
        this.gdprPreferences = gdprPreferences;
        this.googleAnalyticsInteractor = googleAnalyticsInteractor;
        this.firebaseAnalyticsInteractor = firebaseAnalyticsInteractor;
        this.purchaseEventInteractor = purchaseEventInteractor;
        this.appsflyerInteractor = appsflyerInteractor;
        this.branchInteractor = branchInteractor;
        this.crashlyticsInteractor = crashlyticsInteractor;
        this.firstItemAddedEventInteractor = firstItemAddedEventInteractor;

        // Registration happens during construction, so it is in place before any tracking method
        // on this object can run.
        appsflyerInteractor.setConversionListener(conversionEventInteractor);
    }

    /**
     * Pushes one consent boolean to Google Analytics, Firebase, Crashlytics, Branch, AppsFlyer and
     * the TrackingConsentHolder, so all of them are enabled or disabled together. isVisible() is
     * read again for each backend, so each one gets the flag as it stands at its own call.
     */
    @Override
    public void setUserIdentity() {
        googleAnalyticsInteractor.setEnabled(gdprPreferences.isVisible());
        firebaseAnalyticsInteractor.setAnalyticsEnabled(gdprPreferences.isVisible());
        crashlyticsInteractor.onStateChanged(gdprPreferences.isVisible());
        branchInteractor.onValueChanged(gdprPreferences.isVisible());
        appsflyerInteractor.setEnabled(gdprPreferences.isVisible());
        // The consent holder is looked up from the ROOT_SCOPE scope on every call instead of being
        // injected, so each time consent is reapplied it reaches whatever instance that scope
        // returns.
        ScopeManager.openScope("ROOT_SCOPE").getInstance(TrackingConsentHolder.class)
                .setConsentGiven(gdprPreferences.isVisible());
    }

    @Override
    public void trackCardScreen() {
        sendScreenView("Card");
    }

    /**
     * The purchase object is passed on as is; this class does not inspect it.
     */
    @Override
    public void trackPurchaseEvent(Object purchase) {
        purchaseEventInteractor.trackInventory(purchase);
    }

    /**
     * Sends only the Firebase screen data. Unlike trackRecognitionLanguagesScreen, no Google
     * Analytics screen view goes with it.
     */
    @Override
    public void trackAnalyticsData(FirebaseScreenParameter data) {
        Intrinsics.checkNotNullParameter(data, "data");
        sendAnalyticsData(data);
    }

    /**
     * Hands the SKU id to markSkuConsumed; no analytics event is sent from this method.
     */
    @Override
    public void trackPurchaseSku(String skuId) {
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        purchaseEventInteractor.markSkuConsumed(skuId);
    }

    /**
     * Sends a Google Analytics event in category Recognize. The action is Successful or Failed,
     * and the label is built from joinLanguageNames. Mask 8 keeps the given label and category and
     * only forces the value to null.
     */
    @Override
    public void trackRecognition(boolean isSuccessful, Set<RecognitionLanguage> languages) {
        Intrinsics.checkNotNullParameter(languages, "languages");
        LabelBuilder params = new LabelBuilder();
        params.add(joinLanguageNames(languages));
        trackEvent(this, isSuccessful ? "Successful" : "Failed", params.build(), "Recognize", null, 8, null);
    }

    /**
     * Appends each language's file name and a comma after the prefix "Lang:", then deletes the
     * last character to drop the trailing comma. For file names a and b, the builder holds
     * "Lang:a,b," and the method returns "Lang:a,b". On an empty set no comma is appended, so the
     * colon is deleted and the result is "Lang". Name order follows the set's iteration order.
     */
    public final String joinLanguageNames(Set<RecognitionLanguage> languages) {
        StringBuilder languageList = new StringBuilder("Lang:");
        for (RecognitionLanguage language : languages) {
            Intrinsics.checkNotNullExpressionValue(language, "language");
            languageList.append(language.getFileName());
            languageList.append(",");
        }
        languageList.deleteCharAt(languageList.length() - 1);
        String joinedLanguages = languageList.toString();
        Intrinsics.checkNotNullExpressionValue(joinedLanguages, "languageList.toString()");
        return joinedLanguages;
    }

    @Override
    public void trackFirstItemAdded() {
        firstItemAddedEventInteractor.onFirstItemAdded();
    }

    public void trackCameraScreen() {
        sendScreenView("Camera");
    }

    @Override
    public void trackLanguageChangeAlert() {
        // Every trackSimpleEvent call in this class passes mask 2, so the Firebase event is sent
        // with null properties and carries only its name.
        trackSimpleEvent(this, "alert_change_languages", null, 2, null);
    }

    /**
     * Reports a photo under category Took Photo, with a label of Auto Crop On or Auto Crop Off.
     * Only the exact screen string "System Camera" becomes that action; every other value,
     * including an empty string, is reported as BCR Camera.
     */
    public void trackAutoCropToggled(String screen, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        String cropState = isEnabled ? "Auto Crop On" : "Auto Crop Off";
        Pt_dummy:
        ;
        LabelBuilder params = new LabelBuilder();
        params.add(cropState);
        String label = params.build();
        String action;
        // The hashCode switch picks the candidate case and equals confirms it. If a different
        // string shares the hash, equals fails, and the missing break lets control fall into
        // default.
        switch (screen.hashCode()) {
            case 1509675574:
                if (screen.equals("System Camera")) {
                    action = "System Camera";
                    break;
                }
            default:
                action = "BCR Camera";
        }
        trackEvent(this, action, label, "Took Photo", null, 8, null);
    }

    @Override
    public void trackAnalyticsAlertAccept() {
        trackSimpleEvent(this, "alert_analytics_accept", null, 2, null);
    }

    /**
     * Sends both a Google Analytics screen view and the Firebase screen parameters, in that order.
     */
    @Override
    public void trackRecognitionLanguagesScreen(FirebaseScreenParameter data) {
        Intrinsics.checkNotNullParameter(data, "data");
        sendScreenView("Recognition Languages");
        sendAnalyticsData(data);
    }

    @Override
    public void trackEditorScreen() {
        sendScreenView("Editor");
    }

    @Override
    public void trackAdsAcceptAlert() {
        trackSimpleEvent(this, "alert_ads_accept", null, 2, null);
    }

    @Override
    public void trackGdprOnboardingScreen() {
        sendScreenView("GDPR Onboarding");
    }

    @Override
    public void trackMoreScreen() {
        sendScreenView("More");
    }

    @Override
    public void trackAdsPushDialogScreen() {
        sendScreenView("Ads Push Dialog");
    }

    @Override
    public void trackAnalyticsDialogScreen() {
        sendScreenView("Analytics Dialog");
    }

    @Override
    public void trackCardHolderScreen() {
        sendScreenView("Card Holder");
    }

    /**
     * Mask 14 applies all three defaults: the label becomes "", the category becomes "User" and
     * the value becomes null. Every mask-14 event therefore differs only in its action text.
     */
    @Override
    public void trackBackupSaved() {
        trackEvent(this, "Saved Backup", null, null, null, 14, null);
    }

    @Override
    public void trackBackupRestored() {
        trackEvent(this, "Restored Backup", null, null, null, 14, null);
    }

    /**
     * to_state carries the new state as "on" or "off" from toOnOff.
     */
    @Override
    public void trackCameraFlashlightToggled(boolean isEnabled) {
        sendEventWithProperties("camera_flashlight",
                MapOps.mapOf(Pairs.pairOf("to_state", toOnOff(isEnabled))));
    }

    /**
     * The two flags are sent as on/off strings and the languages string is sent as given, all in
     * one Firebase property map.
     */
    @Override
    public void trackCameraTakePhoto(boolean isAutoCapture, boolean isFlashlight, String languages) {
        Intrinsics.checkNotNullParameter(languages, "languages");
        sendEventWithProperties("camera_take_photo", MapOps.mapOf(
                Pairs.pairOf("autocapture", toOnOff(isAutoCapture)),
                Pairs.pairOf("flashlight", toOnOff(isFlashlight)),
                Pairs.pairOf("languages", languages)
        ));
    }

    @Override
    public void trackCameraAutoCaptureToggled(boolean isEnabled) {
        sendEventWithProperties("camera_auto_capture",
                MapOps.mapOf(Pairs.pairOf("to_state", toOnOff(isEnabled))));
    }

    /**
     * The int is sent as its decimal string, e.g. 73 becomes "73", because the property map holds
     * only strings.
     */
    @Override
    public void trackCameraRecognized(int quality) {
        sendEventWithProperties("camera_recognized",
                MapOps.mapOf(Pairs.pairOf("quality", String.valueOf(quality))));
    }

    /**
     * Each switch is reported twice. One is a Google Analytics event where mask 12 keeps the
     * label, sets category User and nulls the value. The other is a Firebase
     * settings_selected_languages event. Only the Google Analytics label turns an empty selection
     * into NONE; Firebase gets the raw, possibly empty, string.
     */
    @Override
    public void trackSettingsLanguagesSwitched(String selectedLanguages) {
        Intrinsics.checkNotNullParameter(selectedLanguages, "selectedLanguages");
        LabelBuilder params = new LabelBuilder();
        params.add("Recognition Languages");
        String languages = selectedLanguages.length() == 0 ? "NONE" : selectedLanguages;
        params.add("Lang: " + languages);
        trackEvent(this, "Switched Recognition Languages", params.build(), null, null, 12, null);
        sendEventWithProperties("settings_selected_languages",
                MapOps.mapOf(Pairs.pairOf("languages", selectedLanguages)));
    }

    /**
     * Sends the same Google Analytics action and label as trackSettingsLanguagesSwitched, so the
     * two flows cannot be told apart there. Only the Firebase event name separates them, and this
     * one also carries defaultLanguages.
     */
    @Override
    public void trackOnboardingLanguagesSwitched(String defaultLanguages, String selectedLanguages) {
        Intrinsics.checkNotNullParameter(defaultLanguages, "defaultLanguages");
        Intrinsics.checkNotNullParameter(selectedLanguages, "selectedLanguages");
        LabelBuilder params = new LabelBuilder();
        params.add("Recognition Languages");
        String languages = selectedLanguages.length() == 0 ? "NONE" : selectedLanguages;
        params.add("Lang: " + languages);
        trackEvent(this, "Switched Recognition Languages", params.build(), null, null, 12, null);
        sendEventWithProperties("onboarding_selected_languages", MapOps.mapOf(
                Pairs.pairOf("languages", selectedLanguages),
                Pairs.pairOf("selected_languages", defaultLanguages)
        ));
    }

    /**
     * The on/off state lives in the action text, because mask 14 leaves the label empty. The same
     * holds for the two toggles that follow.
     */
    public void trackSystemCameraToggled(boolean isEnabled) {
        String event = isEnabled ? "Turned On System Camera" : "Turned Off System Camera";
        trackEvent(this, event, null, null, null, 14, null);
    }

    public void trackCropAutoDetectionToggled(boolean isEnabled) {
        String event = isEnabled ? "Turned On Crop Auto Detection" : "Turned Off Crop Auto Detection";
        trackEvent(this, event, null, null, null, 14, null);
    }

    public void trackImageImprovingToggled(boolean isEnabled) {
        String event = isEnabled ? "Turned On Image Improving" : "Turned Off Image Improving";
        trackEvent(this, event, null, null, null, 14, null);
    }

    @Override
    public void trackContinueAlert() {
        trackSimpleEvent(this, "alert_continue", null, 2, null);
    }

    @Override
    public void trackPhotoAgainAlert() {
        trackSimpleEvent(this, "alert_photo_again", null, 2, null);
    }

    @Override
    public void trackCameraToCards() {
        trackSimpleEvent(this, "camera_to_cards", null, 2, null);
    }

    @Override
    public void trackCameraToGallery() {
        trackSimpleEvent(this, "camera_to_gallery", null, 2, null);
    }

    public void trackSettingsScreen() {
        sendScreenView("Settings");
    }

    @Override
    public void trackOnboardingAnalyticsAccept() {
        trackSimpleEvent(this, "onboarding_analytics_accept", null, 2, null);
    }

    /**
     * Uses put for key-value pairs where other methods use add for bare values. Category SF is
     * passed explicitly, and mask 8 keeps it while only nulling the value.
     */
    @Override
    public void trackLoggedIn() {
        LabelBuilder params = new LabelBuilder();
        params.put("Screen", "SF Login");
        params.put("Type", "main");
        trackEvent(this, "Logged In", params.build(), "SF", null, 8, null);
    }

    @Override
    public void trackLoggedOut() {
        LabelBuilder params = new LabelBuilder();
        params.put("Screen", "SF Matching Settings");
        trackEvent(this, "Logged Out", params.build(), "SF", null, 8, null);
    }

    @Override
    public void trackSfLoginScreen() {
        sendScreenView("SF Login");
    }

    @Override
    public void trackSfExportSettingsScreen() {
        sendScreenView("SF Export Settings");
    }

    @Override
    public void trackSfAddFieldsExportScreen() {
        sendScreenView("SF Add Fields Export");
    }

    @Override
    public void trackSfMatchingSettingsScreen() {
        sendScreenView("SF Matching Settings");
    }

    @Override
    public void trackSfMatchingFieldSettingsScreen() {
        sendScreenView("SF Matching Field Settings");
    }

    @Override
    public void trackSfAddFieldsMatchingScreen() {
        sendScreenView("SF Add Fields Matching");
    }

    /**
     * The screen name is the whole label, and mask 12 puts the event under category User.
     */
    @Override
    public void trackCardAdded(String screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        LabelBuilder params = new LabelBuilder();
        params.add(screen);
        trackEvent(this, "Added Card", params.build(), null, null, 12, null);
    }

    @Override
    public void trackOwnCardAdded(String screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        LabelBuilder params = new LabelBuilder();
        params.add(screen);
        trackEvent(this, "Added Own Card", params.build(), null, null, 12, null);
    }

    @Override
    public void trackGroupAdded() {
        trackEvent(this, "Added Group", null, null, null, 14, null);
    }

    @Override
    public void trackCardEdited() {
        trackEvent(this, "Edited Card", null, null, null, 14, null);
    }

    @Override
    public void trackGroupDeleted() {
        trackEvent(this, "Deleted Group", null, null, null, 14, null);
    }

    /**
     * The promo code text goes into the label under the key Promocode.
     */
    @Override
    public void trackPromoCodeActivated(String promocode) {
        Intrinsics.checkNotNullParameter(promocode, "promocode");
        LabelBuilder params = new LabelBuilder();
        params.put("Promocode", promocode);
        trackEvent(this, "Activated Promo Code", params.build(), null, null, 12, null);
    }

    @Override
    public void trackPremiumAlertScreen() {
        sendScreenView("Premium Alert");
    }

    @Override
    public void trackPremiumForeverScreen() {
        sendScreenView("Premium Forever");
    }

    /**
     * The failure and success events share the fixed screen SF Export Settings and differ only in
     * their action text.
     */
    @Override
    public void trackSfExportFailed() {
        LabelBuilder params = new LabelBuilder();
        params.put("Screen", "SF Export Settings");
        trackEvent(this, "Failed SF Export", params.build(), "SF", null, 8, null);
    }

    /**
     * Takes the screen from the caller, whereas the failed and successful export events always use
     * SF Export Settings.
     */
    @Override
    public void trackSfExportInitiated(String screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        LabelBuilder params = new LabelBuilder();
        params.put("Screen", screen);
        trackEvent(this, "Initiate SF Export", params.build(), "SF", null, 8, null);
    }

    @Override
    public void trackSfExportSuccess() {
        LabelBuilder params = new LabelBuilder();
        params.put("Screen", "SF Export Settings");
        trackEvent(this, "Successful SF Export", params.build(), "SF", null, 8, null);
    }

    /**
     * Reduces the screen argument to two values: exactly "More" stays More, and anything else is
     * reported as Alert.
     */
    @Override
    public void trackBuyPremiumTapped(String screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        String screenName;
        // As in trackAutoCropToggled, a hash match without an equals match falls through to
        // default.
        switch (screen.hashCode()) {
            case 2404213:
                if (screen.equals("More")) {
                    screenName = "More";
                    break;
                }
            default:
                screenName = "Alert";
        }

        LabelBuilder params = new LabelBuilder();
        params.add(screenName);
        trackEvent(this, "Tapped Buy Premium", params.build(), null, null, 12, null);
    }

    /**
     * Math.round on a float gives the nearest int, with halves rounded up. For example, 4.5
     * becomes 5 and 3.4 becomes 3, so the label carries a whole number.
     */
    @Override
    public void trackRateAtStoreTapped(float rating) {
        LabelBuilder params = new LabelBuilder();
        params.add(String.valueOf(Math.round(rating)));
        trackEvent(this, "Tapped Rate at Store", params.build(), null, null, 12, null);
    }

    @Override
    public void trackRateAtStoreScreen() {
        sendScreenView("Rate at Store");
    }

    @Override
    public void trackGroupsScreen() {
        sendScreenView("Groups");
    }

    @Override
    public void trackDevicePhotosScreen() {
        sendScreenView("Device Photos");
    }

    @Override
    public void trackSfExportFieldSettingsScreen() {
        sendScreenView("SF Export Field Settings");
    }

    @Override
    public void trackSyncScreen() {
        sendScreenView("Sync");
    }

    /**
     * Identifies the field by its name key under SF; the screen is fixed to SF Export Settings.
     */
    public void trackExportFieldDeleted(FieldInfo fieldInfo) {
        Intrinsics.checkNotNullParameter(fieldInfo, "fieldInfo");
        LabelBuilder params = new LabelBuilder();
        params.put("Screen", "SF Export Settings");
        params.put("SF", fieldInfo.getNameKey());
        trackEvent(this, "Deleted Field", params.build(), "SF", null, 8, null);
    }

    /**
     * Adds the field's type, as boolean, picklist or text from fieldTypeName, to the same pairs
     * the deletion event sends.
     */
    public void trackExportFieldContentChanged(FieldInfo fieldInfo) {
        Intrinsics.checkNotNullParameter(fieldInfo, "fieldInfo");
        LabelBuilder params = new LabelBuilder();
        params.put("Screen", "SF Export Settings");
        params.put("SF", fieldInfo.getNameKey());
        params.put("Type", fieldTypeName(fieldInfo.getType()));
        trackEvent(this, "Changed Field Content", params.build(), "SF", null, 8, null);
    }

    /**
     * The whole list is joined into one string and sent as a single SF entry, so one event covers
     * every added field.
     */
    public void trackFieldsExportAdded(List<FieldInfo> fieldInfos) {
        Intrinsics.checkNotNullParameter(fieldInfos, "fieldInfos");
        String fields = StreamUtils.joinToString(fieldInfos, null, null, null, 0, null, Mt.b, 31, null);
        LabelBuilder params = new LabelBuilder();
        params.put("Screen", "SF Export Settings");
        params.put("SF", fields);
        trackEvent(this, "Added Fields", params.build(), "SF", null, 8, null);
    }

    /**
     * Differs from trackFieldsExportAdded only in the screen name and in the element conversion
     * passed to joinToString.
     */
    public void trackFieldsMatchingAdded(List<FieldInfo> fieldInfos) {
        Intrinsics.checkNotNullParameter(fieldInfos, "fieldInfos");
        String fields = StreamUtils.joinToString(fieldInfos, null, null, null, 0, null, Nt.b, 31, null);
        LabelBuilder params = new LabelBuilder();
        params.put("Screen", "SF Matching Settings");
        params.put("SF", fields);
        trackEvent(this, "Added Fields", params.build(), "SF", null, 8, null);
    }

    /**
     * The action is built per SKU, e.g. skuId "abc" gives "Initiate abc", under category
     * Purchases. The label records the wall-clock time in milliseconds and the screen.
     */
    @Override
    public void trackPurchaseInitiated(String skuId, String screen) {
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        Intrinsics.checkNotNullParameter(screen, "screen");
        LabelBuilder params = new LabelBuilder();
        params.put("Timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("Screen", screen);
        String label = params.build();
        trackEvent(this, "Initiate " + skuId, label, "Purchases", null, 8, null);
    }

    /**
     * Records both sides of the mapping: the mapped field's name key under SF and the key from
     * toBcrFieldKey under BCR.
     */
    public void trackFieldMappingDeleted(MappingItem fieldMapping) {
        Intrinsics.checkNotNullParameter(fieldMapping, "fieldMapping");
        LabelBuilder params = new LabelBuilder();
        params.put("Screen", "SF Matching Settings");
        params.put("SF", fieldMapping.getFieldInfo().getNameKey());
        params.put("BCR", toBcrFieldKey(fieldMapping.getValue()));
        trackEvent(this, "Deleted Field", params.build(), "SF", null, 8, null);
    }

    @Override
    public void trackDefaultMatchingUsed() {
        LabelBuilder params = new LabelBuilder();
        params.put("Screen", "SF Matching Settings");
        trackEvent(this, "Used Default Matching", params.build(), "SF", null, 8, null);
    }

    /**
     * Sends the same pairs as trackFieldMappingDeleted, plus the field type from fieldTypeName.
     */
    public void trackFieldMatchingChanged(MappingItem fieldMapping) {
        Intrinsics.checkNotNullParameter(fieldMapping, "fieldMapping");
        LabelBuilder params = new LabelBuilder();
        params.put("Screen", "SF Matching Settings");
        params.put("BCR", toBcrFieldKey(fieldMapping.getValue()));
        params.put("SF", fieldMapping.getFieldInfo().getNameKey());
        params.put("Type", fieldTypeName(fieldMapping.getFieldInfo().getType()));
        trackEvent(this, "Changed Field Matching", params.build(), "SF", null, 8, null);
    }

    /**
     * Tests the value against each listed field class in turn and returns the first matching
     * snake_case key, e.g. an EmailField gives "email". A null argument, or a class not in the
     * list, fails every instanceof test and yields an empty string, which goes into the label as
     * is.
     */
    public final String toBcrFieldKey(BcrValue bcrField) {
        if (bcrField instanceof FirstNameField) {
            return "first_name";
        } else if (bcrField instanceof LastNameField) {
            return "last_name";
        } else if (bcrField instanceof MiddleNameField) {
            return "middle_name";
        } else if (bcrField instanceof FirstMiddleNameField) {
            return "first_middle_name";
        } else if (bcrField instanceof JobTitleField) {
            return "job_title";
        } else if (bcrField instanceof OrganizationField) {
            return "organization";
        } else if (bcrField instanceof NoteField) {
            return "note";
        } else if (bcrField instanceof AnyPhoneField) {
            return "any_phone";
        } else if (bcrField instanceof WorkPhoneField) {
            return "work_phone";
        } else if (bcrField instanceof MobilePhoneField) {
            return "mobile_phone";
        } else if (bcrField instanceof OtherPhoneField) {
            return "other_phone";
        } else if (bcrField instanceof FaxField) {
            return "fax";
        } else if (bcrField instanceof EmailField) {
            return "email";
        } else if (bcrField instanceof WebsiteField) {
            return "website";
        } else if (bcrField instanceof StreetField) {
            return "street";
        } else if (bcrField instanceof CityField) {
            return "city";
        } else if (bcrField instanceof StateField) {
            return "state";
        } else if (bcrField instanceof PostalCodeMapping) {
            return "postal_code";
        } else if (bcrField instanceof CountryField) {
            return "country";
        } else if (bcrField instanceof CountryCodeField) {
            return "country_code";
        } else if (bcrField instanceof ManualInput) {
            return "manual_input";
        } else if (bcrField instanceof BooleanValue) {
            return "boolean_value";
        } else if (bcrField instanceof PicklistValue) {
            return "picklist_value";
        } else if (bcrField instanceof NoValue) {
            return "no_value";
        } else {
            return "";
        }
    }

    /**
     * Only BOOLEAN and PICKLIST get their own names; every other FieldType is reported as text. A
     * null type throws NullPointerException at the switch.
     */
    public final String fieldTypeName(FieldType type) {
        switch (type) {
            case BOOLEAN: return "boolean";
            case PICKLIST: return "picklist";
            default: return "text";
        }
    }

    /**
     * Screen names passed here go only to googleAnalyticsInteractor. Firebase screen data travels
     * separately through sendAnalyticsData.
     */
    public final void sendScreenView(String screenName) {
        googleAnalyticsInteractor.trackScreen(screenName);
    }

    // Bits of defaultsMask replace arguments: 2 -> empty label, 4 -> "User" category, 8 -> no value.
    public static void trackEvent(AnalyticsTracker2 tracker, String action, String label, String category,
            Long value, int defaultsMask, Object unused) {
        // For example, mask 12 (4|8) keeps the caller's label, forces category "User" and nulls
        // the value. Mask 8 keeps both label and category.
        tracker.sendEvent(action,
                (defaultsMask & 2) != 0 ? "" : label,
                (defaultsMask & 4) != 0 ? "User" : category,
                (defaultsMask & 8) != 0 ? null : value);
    }

    /**
     * trackEvent is the only caller, so every labelled event in the class leaves through this
     * GaEventData hand-off.
     */
    public final void sendEvent(String action, String label, String category, Long value) {
        googleAnalyticsInteractor.trackEvent(new GaEventData(category, action, label, value, null, null, 48, null));
    }

    /**
     * The null check is repeated because this public method can also be called directly, without
     * going through trackAnalyticsData.
     */
    public final void sendAnalyticsData(FirebaseScreenParameter data) {
        Intrinsics.checkNotNullParameter(data, "data");
        firebaseAnalyticsInteractor.logScreen(data);
    }

    // Bit 2 of defaultsMask sends the event without properties.
    public static void trackSimpleEvent(AnalyticsTracker2 tracker, String event, Map eventProperties,
            int defaultsMask, Object unused) {
        // When bit 2 is set, whatever map is passed is discarded.
        tracker.sendEventWithProperties(event, (defaultsMask & 2) != 0 ? null : eventProperties);
    }

    /**
     * Wraps the event name and the property map, which may be null, into one
     * AnalyticsEventParameter for logEvent.
     */
    public final void sendEventWithProperties(String event, Map<String, String> eventProperties) {
        Intrinsics.checkNotNullParameter(event, "event");
        firebaseAnalyticsInteractor.logEvent(new AnalyticsEventParameter(event, eventProperties));
    }

    @Override
    public void flush() {
        // Every call above is handed to its tracker at once, so nothing is left pending here.
    }

    /**
     * Used by the camera events so their Firebase properties carry the lowercase strings on and
     * off rather than booleans.
     */
    public final String toOnOff(boolean isOn) {
        return isOn ? "on" : "off";
    }
}
