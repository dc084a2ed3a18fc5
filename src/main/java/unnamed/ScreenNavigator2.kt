/*
 * Maps string screen keys to activity intents and fragments by overriding BaseNavigator hooks
 * inside a fragment activity. ScreenNavigator3.ScreenCommand is shown as a dialog, and every other
 * command falls through to the base class. Intent keys not listed here go to DefaultScreenIntents,
 * while fragment keys not listed return null. The data or params passed with a key is cast to the
 * type that key expects, so a mismatched or null argument throws at the cast. Back finishes the
 * activity once at most one screen remains on the stack.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

import com.mitavik.mobile.bcr.ui.activity.AboutActivity
import com.mitavik.mobile.bcr.ui.activity.RecognitionActivity
import com.mitavik.mobile.bcr.ui.view.activity.camera.CameraActivity
import com.mitavik.mobile.bcr.ui.view.activity.developer.CustomDeveloperActivity
import com.mitavik.mobile.bcr.ui.view.activity.gallery.BcrGalleryActivity
import com.mitavik.mobile.bcr.ui.view.activity.migration.MigrationActivity
import com.mitavik.mobile.bcr.ui.view.activity.onboarding.OnboardingActivity
import com.mitavik.mobile.bcr.ui.view.activity.salesforce.SalesforceExportActivity
import com.mitavik.mobile.bcr.ui.view.activity.salesforce.SalesforceSettingsActivity
import com.mitavik.mobile.bcr.ui.view.activity.settings.RecognitionLanguagesActivity
import com.mitavik.mobile.gdpr.ui.view.activity.GdprNewUserActivity

/**
 * Open so subclasses can override it. The activity is kept for resolving strings, for its support
 * fragment manager and as the context for default intents.
 */
open class ScreenNavigator2(
        private val activity: FragmentActivity,
        hostFragmentId: Int
) : BaseNavigator(activity, hostFragmentId) {

    /**
     * Only ScreenCommand is handled here. It is passed to a new ScreenDialogRouter together with
     * its key, its params and the activity's support fragment manager.
     */
    override fun applyCommand(command: EmptyMarker) {
        when (command) {
            is ScreenNavigator3.ScreenCommand -> {
                ScreenDialogRouter().showDialog(command.screenKey, command.params, activity.supportFragmentManager)
            }
            else -> super.applyCommand(command)
        }
    }

    /**
     * Builds intent for opening url.
     *
     * @param data either url(String) or url resId(int)
     */
    private fun webSiteIntent(data: Any?): Intent = when (data) {
        is String -> BrowserIntents.create(data)
        is Int -> BrowserIntents.create(activity.getString(data))
        else -> throw IllegalArgumentException("Invalid data type: ${data?.javaClass}")
    }

    /**
     * Each key picks an intent builder. For example, "WEB_SITE" with an Int resolves that string
     * resource and builds a browser intent from it, while a value of another type throws
     * IllegalArgumentException. Unknown keys go to DefaultScreenIntents with the activity, not the
     * passed context.
     */
    override fun createActivityIntent(context: Context, screenKey: String, data: Any?): Intent? {
        return when (screenKey) {
            "CUSTOM_DEVELOPER_ACTIVITY" -> Intent(context, CustomDeveloperActivity::class.java)
            "RECOMMEND_TO_FRIEND" -> ShareIntents.createShareIntent(data as RecommendToFriendData)
            "SEND_EMAIL" -> SupportEmailIntents.createSupportEmailIntent(data as SupportEmailData)
            "CUSTOM_CONTACTS_ACTIVITY" -> ContactsActivity.createIntent(context)
            "MIGRATION" -> MigrationActivity.create(context, data as MigrationData.MigrationStrategy)
            "CAMERA" -> CameraActivity.createIntent(context, data as BusinessCardSideParams)
            "ABOUT_ACTIVITY" -> AboutActivity.createIntent(context)
            "SALESFORCE_SETTINGS" -> SalesforceSettingsActivity.createIntent(context)
            "SALESFORCE_EXPORT_ACTIVITY" -> SalesforceExportActivity.createIntent(context, data as String)
            "RECOGNITION" -> RecognitionActivity.createIntent(context, data as RecognitionScreenParams)
            "WEB_SITE" -> webSiteIntent(data)
            "ONBOARDING" -> OnboardingActivity.companion.createIntent(context)
            "GALLERY" -> BcrGalleryActivity.createIntent(context, data as GalleryScreenParams)
            "RECOGNITION_LANGUAGES" -> RecognitionLanguagesActivity.createIntent(context, data as RecognitionLanguagesScreenParams)
            "GDPR_NEW_USER_ACTIVITY" -> GdprNewUserActivity.factory.createIntent(context)
            else -> DefaultScreenIntents().createIntent(activity, screenKey, data)
        }
    }

    /**
     * Several keys share one fragment type. The two pick-value keys pass screenKey along with
     * their String params, and the two add-field keys pass only screenKey.
     */
    override fun createFragment(screenKey: String, params: Any?): Fragment? {
        return when (screenKey) {
            "FROM_2_TO_3_MIGRATION" -> MigrationFragment.newInstance()
            "PROGRESS" -> ProgressFragment.newInstance()
            "SALESFORCE_PRE_SIGN_IN" -> PreSignInFragment.newInstance(params as String)
            "SALESFORCE_SETTINGS_FRAGMENT",
            "SALESFORCE_MAPPING" -> SalesforceSettingsFragment.newInstance()
            "SALESFORCE_PICK_BCR_VALUE_FOR_MAPPING",
            "SALESFORCE_PICK_VALUE_FOR_EXPORT" -> PickValueFragment.newInstance(screenKey, params as String)
            "SALESFORCE_ADD_FIELD_TO_EXPORT",
            "SALESFORCE_ADD_FIELD_TO_MAPPING" -> AddSalesforceFieldFragment.newInstance(screenKey)
            "SALESFORCE_EXPORT_EDIT_TEXT_VALUE" -> SalesforceFieldValueFragment.newInstance(params as SalesforceFieldValueFragment.Arguments)
            "SALESFORCE_EXPORT_DATA" -> SalesforceExportFragment.newInstance()
            else -> null
        }
    }

    /*
        Finishes the activity instead of popping the last remaining screen.
     */
    override fun back() {
        // Size 0 also counts here. For example, size 1 finishes the activity, while size 2
        // delegates to BaseNavigator.back.
        if (screenStack.size <= 1) {
            finishActivity() //finishing activity
        } else {
            super.back()
        }
    }
}
