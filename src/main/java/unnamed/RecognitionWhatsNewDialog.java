/*
 * Dialog fragment announcing a new feature. Its positive button listener holds this fragment, and
 * showImportDialog opens the Salesforce settings screen from the hosting activity. The presenter
 * comes from the scope named by the root and premium scope names, and getPresenter throws if the
 * field was never set.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.view.activity.salesforce.SalesforceSettingsActivity;
import com.arellomobile.mvp.MvpDialogFragment;

import java.util.HashMap;

public final class RecognitionWhatsNewDialog extends MvpDialogFragment implements ImportView {
    public static final Companion Companion = new Companion(null);
    public ImportPresenter presenter;
    /**
     * View cache that may stay null; clearFindViewByIdCache tolerates that.
     */
    public HashMap findViewByIdCache;

    public final ImportPresenter createPresenter() {
        // The two names choose the scope to search; if the lookup returns null, the check below
        // throws.
        ServiceScope scope = ScopeManager.getScopeByNames("ROOT_SCOPE", "PREMIUM_SCOPE");
        Object instance = scope.getInstance(ImportPresenter.class);
        Intrinsics.checkNotNullExpressionValue(instance, "Toothpick\n              \u2026NewPresenter::class.java)");
        return (ImportPresenter) instance;
    }

    public static final RecognitionWhatsNewDialog newInstance() {
        return Companion.newInstance();
    }

    @Override
    public void showImportDialog() {
        SalesforceSettingsActivity.Companion companion =
                SalesforceSettingsActivity.Companion;

        Activity activity = getActivity();
        // getActivity returns null once the fragment is detached; the check then throws instead of
        // building an intent.
        Intrinsics.checkNotNullExpressionValue(activity,
                "activity");

        startActivity(companion.buildIntent(activity));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int okTextId = R.string.dialog_whats_new_positive_button_text;
        int cancelTextId = R.string.dialog_whats_new_negative_button_text;

        // The negative button has no listener, so it only dismisses; positive clicks go to
        // WhatsNewPositiveClickListener with this fragment.
        AlertDialog dialog
                = new AlertDialog.Builder(getActivity())
                .setIcon(R.drawable.ic_dialog_info)
                .setTitle(R.string.dialog_whats_new_title)
                .setMessage(R.string.dialog_whats_new_message)
                .setPositiveButton(okTextId, new WhatsNewPositiveClickListener(this))
                .setNegativeButton(cancelTextId, null)
                .create();

        Intrinsics.checkNotNullExpressionValue(dialog,
                "AlertDialog.Builder(acti\u2026                .create()");

        return dialog;
    }

    public final ImportPresenter getPresenter() {
        ImportPresenter importPresenter = this.presenter;
        if (importPresenter != null) {
            return importPresenter;
        }
        // This call always throws for an unset presenter, so the trailing throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public void clearFindViewByIdCache() {
        if (this.findViewByIdCache != null) {
            this.findViewByIdCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Runs after super, so cached view lookups do not outlive the destroyed view.
        clearFindViewByIdCache();
    }

    public static final class Companion {
        public Companion() {
        }


        public final RecognitionWhatsNewDialog newInstance() {
            return new RecognitionWhatsNewDialog();
        }

        /**
         * The marker constructor simply delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
