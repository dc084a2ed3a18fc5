/*
 * Declares the app's analytics calls, mostly one method per screen shown or user action, with
 * parameters for details such as languages, photo quality, screen name, rating, promo code or SKU
 * id. Only logScreen has a body: it forwards to trackAnalyticsData, so an implementation supplies
 * just the abstract methods. Flush is the one call not tied to a single event.
 */
package unnamed;

import com.mitavik.mobile.ocr4.RecognitionLanguage;

import java.util.Set;

/**
 * The app's analytics events and screens; AnalyticsTracker2 sends them.
 */
public interface Analytics2 {

    void setUserIdentity();

    void trackCardScreen();

    void trackPurchaseEvent(Object purchase);

    /**
     * The generic screen entry point, and the one logScreen feeds; an implementation's handling
     * here also applies to every logScreen call.
     */
    void trackAnalyticsData(FirebaseScreenParameter data);

    /** The camera and onboarding screens' name for a screen shown. */
    default void logScreen(FirebaseScreenParameter screen) {
        // Pure delegation, so overriding trackAnalyticsData changes what logScreen reports too.
        trackAnalyticsData(screen);
    }

    void trackPurchaseSku(String skuId);

    void trackFirstItemAdded();

    void trackLanguageChangeAlert();

    void trackAnalyticsAlertAccept();

    void trackRecognitionLanguagesScreen(FirebaseScreenParameter data);

    /**
     * Languages arrive as a Set, so each language appears at most once.
     */
    void trackRecognition(boolean isSuccessful, Set<RecognitionLanguage> languages);

    void trackEditorScreen();

    void trackAdsAcceptAlert();

    void trackGdprOnboardingScreen();

    void trackMoreScreen();

    void trackAdsPushDialogScreen();

    void trackAnalyticsDialogScreen();

    void trackCardHolderScreen();

    void trackBackupSaved();

    void trackBackupRestored();

    void trackCameraFlashlightToggled(boolean isEnabled);

    /**
     * Languages are a single String here, unlike the Set in trackRecognition, so callers format
     * them first.
     */
    void trackCameraTakePhoto(boolean isAutoCapture, boolean isFlashlight, String languages);

    void trackCameraAutoCaptureToggled(boolean isEnabled);

    void trackCameraRecognized(int quality);

    void trackSettingsLanguagesSwitched(String selectedLanguages);

    /**
     * Takes both the default and the chosen languages as Strings, so a report can compare them.
     */
    void trackOnboardingLanguagesSwitched(String defaultLanguages, String selectedLanguages);

    void trackContinueAlert();

    void trackPhotoAgainAlert();

    void trackCameraToCards();

    void trackCameraToGallery();

    void trackOnboardingAnalyticsAccept();

    void trackLoggedIn();

    void trackLoggedOut();

    void trackSfLoginScreen();

    void trackSfExportSettingsScreen();

    void trackSfAddFieldsExportScreen();

    void trackSfMatchingSettingsScreen();

    void trackSfMatchingFieldSettingsScreen();

    void trackSfAddFieldsMatchingScreen();

    void trackCardAdded(String screen);

    void trackOwnCardAdded(String screen);

    void trackGroupAdded();

    void trackCardEdited();

    void trackGroupDeleted();

    void trackPromoCodeActivated(String promocode);

    void trackPremiumAlertScreen();

    void trackPremiumForeverScreen();

    void trackSfExportFailed();

    void trackSfExportInitiated(String screen);

    void trackSfExportSuccess();

    void trackBuyPremiumTapped(String screen);

    void trackRateAtStoreTapped(float rating);

    void trackRateAtStoreScreen();

    void trackGroupsScreen();

    void trackDevicePhotosScreen();

    void trackSfExportFieldSettingsScreen();

    void trackSyncScreen();

    /**
     * Carries the SKU id together with the screen where the purchase began.
     */
    void trackPurchaseInitiated(String skuId, String screen);

    void trackDefaultMatchingUsed();

    /** Hands on what the trackers still hold; ContactSaver calls it after each batch. */
    void flush();
}
