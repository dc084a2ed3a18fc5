/*
 * Dialog fragment, made non-cancellable by its Companion, that shows one group of views for each
 * rescan migration step. The groups are an allow prompt, a preparing indicator, a progress bar
 * with count, an interrupt prompt and a success screen. render takes the current state, hides
 * every group and then shows the one matching the step. Buttons get their listeners in
 * onViewCreated, and the window is sized in onResume from device type and orientation. All child
 * views come from a per-view cache that onDestroyView empties.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;
import com.arellomobile.mvp.MvpAppCompatDialogFragment;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RescanMigrationDialogFragment extends MvpAppCompatDialogFragment implements RescanMigrationView {

    public static final Companion Companion = new Companion(null);

    /**
     * Public presenter slot; getPresenter throws while it is still null.
     */
    public MigrationPresenter presenter;

    /**
     * Id-to-view map for getCachedView, created on the first lookup. onDestroyView empties it so
     * views from a destroyed hierarchy are not handed out after the view is recreated.
     */
    public HashMap viewCache;

    /**
     * Empties the map but keeps it; a null map means no lookup has happened yet, so there is
     * nothing to clear.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Sizes the dialog window from two flags. Handset portrait: screen width minus the margin, by
     * rescan_dialog_height. Handset landscape: rescan_dialog_width by rescan_dialog_height capped
     * with getBoundedHeight. Tablet portrait: rescan_dialog_width by tablet_dialog_height. Tablet
     * landscape: rescan_dialog_width by tablet_dialog_height capped with getBoundedHeight.
     */
    public final void updateDialogSize() {
        Dialog dialog = this.getDialog();
        // getDialog returns null when the fragment shows no dialog; this check then throws instead
        // of going on.
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
        Window window = dialog.getWindow();
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        boolean handset = DeviceUtilsKt.isHandset(context);
        context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        boolean portrait = DeviceUtilsKt.isPortraitOrientation(context);
        Context ctx = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
        // One margin, content_material_32, is used twice: as the width reduction in handset
        // portrait and as the height reduction in getBoundedHeight.
        int bottom_sheet_margins = ctx.getResources().getDimensionPixelOffset(R.dimen.content_material_32);
        int dialogWidth;
        if (handset && portrait) {
            Resources system = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
            // Resources.getSystem gives the whole display's metrics; for example, a 1080 px wide
            // screen with a 64 px margin gives a 1016 px wide dialog.
            dialogWidth = system.getDisplayMetrics().widthPixels - bottom_sheet_margins;
        } else {
            context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.rescan_dialog_width);
        }

        context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        int dialogHeight = context.getResources().getDimensionPixelSize(R.dimen.rescan_dialog_height);
        context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        int tabletHeight = context.getResources().getDimensionPixelSize(R.dimen.tablet_dialog_height);
        // Handset portrait keeps rescan_dialog_height; each of the other three combinations picks
        // its own height below.
        if (!handset || !portrait) {
            if (handset && !portrait) {
                dialogHeight = getBoundedHeight(dialogHeight, bottom_sheet_margins);
            } else if (!handset && portrait) {
                dialogHeight = tabletHeight;
            } else if (!handset && !portrait) {
                dialogHeight = getBoundedHeight(tabletHeight, bottom_sheet_margins);
            }
        }

        // getWindow may return null; the computed size is then not applied.
        if (window != null) {
            window.setLayout(dialogWidth, dialogHeight);
        }

    }

    /**
     * Returns the presenter field, or throws UninitializedPropertyAccessException if it was never
     * set. The throw null after that call is never reached, because the call always throws.
     */
    public final MigrationPresenter getPresenter() {
        MigrationPresenter current = presenter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return current;
    }

    /**
     * Caps a requested height so the dialog fits the display with room for the margin: the smaller
     * of screen height minus margin and the request. For example, a 720 px screen with a 64 px
     * margin turns a request of 800 px into 656 px, while 500 px stays 500 px.
     */
    public final int getBoundedHeight(int dialogHeight, int bottom_sheet_margins) {
        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        int boundedHeight = system.getDisplayMetrics().heightPixels - bottom_sheet_margins;
        return boundedHeight < dialogHeight ? boundedHeight : dialogHeight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to the container; the fragment framework adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_from_3_to_4_migration_rescan_empty_fields_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater\n            .in…agment, container, false)");
        return view;
    }

    @Override
    public void onResume() {
        // Sizing runs after super.onResume on every resume, so the size follows the current device
        // and orientation flags.
        super.onResume();
        updateDialogSize();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // After the base call, each of the five buttons gets a listener that holds this fragment.
        // getCachedView works here because getView already returns this view during onViewCreated.
        super.onViewCreated(view, savedInstanceState);
        ((Button)getCachedView(ViewIds2.rescanMigrationAcceptButton)).setOnClickListener(new AllowAcceptClickListener(this));
        ((Button)getCachedView(ViewIds2.rescanMigrationDeclineButton)).setOnClickListener(new AllowDeclineClickListener(this));
        ((Button)getCachedView(ViewIds2.rescanMigrationInterruptAcceptButton)).setOnClickListener(new InterruptAcceptClickListener(this));
        ((Button)getCachedView(ViewIds2.rescanMigrationInterruptButton)).setOnClickListener(new ControllerClickListener(this));
        ((Button)getCachedView(ViewIds2.rescanMigrationSuccessButton)).setOnClickListener(new ButtonClickListener(this));
    }

    /**
     * Resolves a MigrationPresenter from the scope chain ROOT_SCOPE then MIGRATION_SCOPE; the cast
     * relies on the scope returning that type.
     */
    public final MigrationPresenter providePresenter() {
        Object instance = ScopeManager.openScopes("ROOT_SCOPE", "MIGRATION_SCOPE").getInstance(MigrationPresenter.class);

        Intrinsics.checkNotNullExpressionValue(instance, "Toothpick\n            .o…ldsPresenter::class.java)");
        return (MigrationPresenter)instance;
    }

    /**
     * Hides all five groups first so nothing from the previous step stays on screen, then shows
     * the group for the new step. Singleton steps are matched by equality, ProgressStep and
     * PauseStep by type; any other step leaves everything hidden. Every view goes through
     * getCachedView, so render must run while the view exists or the null checks throw.
     */
    @Override
    public void render(RescanMigrationViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        hideAllowViews();
        hidePrepareProgress();
        hideProgressViews();
        hideSuccessViews();
        hideInterruptViews();
        RescanMigrationStep step = state.getStep();
        if (Intrinsics.areEqual(step, RescanMigrationStep.AllowRescan.INSTANCE)) {
           showAllowViews();
        } else if (Intrinsics.areEqual(step, RescanMigrationStep.Idle.INSTANCE)) {
           showPrepareProgress();
        } else if (step instanceof RescanMigrationStep.ProgressStep) {
           // rescanCount becomes the maximum and currentScan the current value; for example,
           // rescanCount 12 with currentScan 3 shows 3/12.
           showProgress(((RescanMigrationStep.ProgressStep)state.getStep()).getRescanCount(), ((RescanMigrationStep.ProgressStep)state.getStep()).getCurrentScan());
        } else if (step instanceof RescanMigrationStep.PauseStep) {
            showInterruptViews();
        } else if (Intrinsics.areEqual(step, RescanMigrationStep.Success.INSTANCE)) {
            showSuccessViews();
        }

    }

    /**
     * Before the view exists or after it is destroyed, getView is null, so this returns null and
     * stores nothing. A found view is stored. An id absent from the layout is stored as null and
     * searched for again on the next call.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View v = this.getView();
            if (v != null) {
                view = v.findViewById(id);
                this.viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Shows the allow prompt text with its accept and decline buttons; hideAllowViews undoes
     * exactly these three views.
     */
    public final void showAllowViews() {
        TextView textView = (TextView)this.getCachedView(ViewIds2.rescanMigrationAllowTV);
        Intrinsics.checkNotNullExpressionValue(textView, "rescanMigrationAllowTV");
        textView.setVisibility(View.VISIBLE);
        Button button = (Button)this.getCachedView(ViewIds2.rescanMigrationAcceptButton);
        Intrinsics.checkNotNullExpressionValue(button, "rescanMigrationAcceptButton");
        button.setVisibility(View.VISIBLE);
        button = (Button)this.getCachedView(ViewIds2.rescanMigrationDeclineButton);
        Intrinsics.checkNotNullExpressionValue(button, "rescanMigrationDeclineButton");
        button.setVisibility(View.VISIBLE);
    }

    public final void hideAllowViews() {
        TextView textView = (TextView)this.getCachedView(ViewIds2.rescanMigrationAllowTV);
        Intrinsics.checkNotNullExpressionValue(textView, "rescanMigrationAllowTV");
        textView.setVisibility(View.GONE);
        Button button = (Button)this.getCachedView(ViewIds2.rescanMigrationAcceptButton);
        Intrinsics.checkNotNullExpressionValue(button, "rescanMigrationAcceptButton");
        button.setVisibility(View.GONE);
        button = (Button)this.getCachedView(ViewIds2.rescanMigrationDeclineButton);
        Intrinsics.checkNotNullExpressionValue(button, "rescanMigrationDeclineButton");
        button.setVisibility(View.GONE);
    }

    /**
     * Interrupt prompt: text plus one accept button. The button that asks for the interrupt
     * belongs to the progress group instead.
     */
    public final void showInterruptViews() {
        TextView textView = (TextView)this.getCachedView(ViewIds2.rescanMigrationInterruptTV);
        Intrinsics.checkNotNullExpressionValue(textView, "rescanMigrationInterruptTV");
        textView.setVisibility(View.VISIBLE);
        Button button = (Button)this.getCachedView(ViewIds2.rescanMigrationInterruptAcceptButton);
        Intrinsics.checkNotNullExpressionValue(button, "rescanMigrationInterruptAcceptButton");
        button.setVisibility(View.VISIBLE);
    }

    public final void hideInterruptViews() {
        TextView textView = (TextView)this.getCachedView(ViewIds2.rescanMigrationInterruptTV);
        Intrinsics.checkNotNullExpressionValue(textView, "rescanMigrationInterruptTV");
        textView.setVisibility(View.GONE);
        Button button = (Button)this.getCachedView(ViewIds2.rescanMigrationInterruptAcceptButton);
        Intrinsics.checkNotNullExpressionValue(button, "rescanMigrationInterruptAcceptButton");
        button.setVisibility(View.GONE);
    }

    /**
     * Indicator for the Idle step: a single progress bar with no text.
     */
    public final void showPrepareProgress() {
        ProgressBar progressBar = (ProgressBar)this.getCachedView(ViewIds2.rescanMigrationPrePB);
        Intrinsics.checkNotNullExpressionValue(progressBar, "rescanMigrationPrePB");
        progressBar.setVisibility(View.VISIBLE);
    }

    public final void hidePrepareProgress() {
        ProgressBar progressBar = (ProgressBar)this.getCachedView(ViewIds2.rescanMigrationPrePB);
        Intrinsics.checkNotNullExpressionValue(progressBar, "rescanMigrationPrePB");
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Shows the bar, the count text and the interrupt button. The text reads progress/maxProgress,
     * and the bar gets progress*100/maxProgress with integer division: 3 of 12 gives 25, and 1 of
     * 3 gives 33. maxProgress must be non-zero, or the division throws ArithmeticException.
     */
    public final void showProgress(int maxProgress, int progress) {
        ProgressBar progressBar = (ProgressBar)this.getCachedView(ViewIds2.rescanMigrationProgressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "rescanMigrationProgressBar");
        progressBar.setVisibility(View.VISIBLE);
        TextView progressText = (TextView)this.getCachedView(ViewIds2.rescanMigrationProgressTV);
        Intrinsics.checkNotNullExpressionValue(progressText, "rescanMigrationProgressTV");
        progressText.setVisibility(View.VISIBLE);
        progressText = (TextView)this.getCachedView(ViewIds2.rescanMigrationProgressTV);
        Intrinsics.checkNotNullExpressionValue(progressText, "rescanMigrationProgressTV");
        progressText.setText(progress + "/" + maxProgress);
        progressBar = (ProgressBar)this.getCachedView(ViewIds2.rescanMigrationProgressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "rescanMigrationProgressBar");
        progressBar.setProgress(progress * 100 / maxProgress);
        Button button = (Button)this.getCachedView(ViewIds2.rescanMigrationInterruptButton);
        Intrinsics.checkNotNullExpressionValue(button, "rescanMigrationInterruptButton");
        button.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the same three views showProgress shows, the interrupt button included.
     */
    public final void hideProgressViews() {
        ProgressBar progressBar = (ProgressBar)this.getCachedView(ViewIds2.rescanMigrationProgressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "rescanMigrationProgressBar");
        progressBar.setVisibility(View.GONE);
        TextView progressText = (TextView)this.getCachedView(ViewIds2.rescanMigrationProgressTV);
        Intrinsics.checkNotNullExpressionValue(progressText, "rescanMigrationProgressTV");
        progressText.setVisibility(View.GONE);
        Button button = (Button)this.getCachedView(ViewIds2.rescanMigrationInterruptButton);
        Intrinsics.checkNotNullExpressionValue(button, "rescanMigrationInterruptButton");
        button.setVisibility(View.GONE);
    }

    /**
     * Success group: the image, the text and the success button that onViewCreated wired up.
     */
    public final void showSuccessViews() {
        ImageView imageView = (ImageView)this.getCachedView(ViewIds2.rescanMigrationSuccessIV);
        Intrinsics.checkNotNullExpressionValue(imageView, "rescanMigrationSuccessIV");
        imageView.setVisibility(View.VISIBLE);
        TextView textView = (TextView)this.getCachedView(ViewIds2.rescanMigrationSuccessTV);
        Intrinsics.checkNotNullExpressionValue(textView, "rescanMigrationSuccessTV");
        textView.setVisibility(View.VISIBLE);
        Button button = (Button)this.getCachedView(ViewIds2.rescanMigrationSuccessButton);
        Intrinsics.checkNotNullExpressionValue(button, "rescanMigrationSuccessButton");
        button.setVisibility(View.VISIBLE);
    }

    public final void hideSuccessViews() {
        ImageView imageView = (ImageView)this.getCachedView(ViewIds2.rescanMigrationSuccessIV);
        Intrinsics.checkNotNullExpressionValue(imageView, "rescanMigrationSuccessIV");
        imageView.setVisibility(View.GONE);
        TextView textView = (TextView)this.getCachedView(ViewIds2.rescanMigrationSuccessTV);
        Intrinsics.checkNotNullExpressionValue(textView, "rescanMigrationSuccessTV");
        textView.setVisibility(View.GONE);
        Button button = (Button)this.getCachedView(ViewIds2.rescanMigrationSuccessButton);
        Intrinsics.checkNotNullExpressionValue(button, "rescanMigrationSuccessButton");
        button.setVisibility(View.GONE);
    }

    /**
     * Clears the cache after the base call, so later lookups search the next view hierarchy
     * instead of returning views from this one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public static final class Companion {
        /**
         * Returns a fresh fragment with setCancelable(false), so back presses and touches outside
         * do not dismiss the dialog.
         */
        public final MvpAppCompatDialogFragment newInstance() {
            RescanMigrationDialogFragment fragment = new RescanMigrationDialogFragment();
            fragment.setCancelable(false);
            return fragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
