/*
 * Shows a photo that recognition could not use, with a rotated preview and an explanation that
 * depends on the reason the presenter supplies, and returns the user's choice to the caller as an
 * activity result. The launch intent must carry PoorQualityParams under "params"; createPresenter,
 * onCreate and onResume each read it and throw IllegalArgumentException when it is missing. The
 * presenter lives in BAD_QUALITY_SCOPE, opened under the root scope with a module built from those
 * params, and that scope is closed in onDestroy only when the activity is finishing. Recapture,
 * continue and recognize-again each finish with RESULT_OK and their own intent action, while back
 * finishes with RESULT_CANCELED.
 */
package com.mitavik.mobile.bcr.ui.view.activity.recognition;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import unnamed.AnalyticsInteractor;
import unnamed.AppComponent;
import unnamed.BitmapLoader;
import unnamed.ChosenLanguagesClickListener;
import unnamed.ContinueClickListener;
import unnamed.DefaultConstructorMarker;
import unnamed.FirebaseScreenParameter;
import unnamed.Intrinsics;
import unnamed.LanguageNameResolver;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.OcrLanguage;
import unnamed.PoorQualityClickListener;
import unnamed.PoorQualityModule;
import unnamed.PoorQualityParams;
import unnamed.PoorQualityPresenter;
import unnamed.PoorQualityProvider;
import unnamed.PoorQualityView;
import unnamed.PoorQualityViewState;
import unnamed.PreviewFitListener;
import unnamed.RecaptureClickListener;
import unnamed.ScopeManager;
import unnamed.ScreenNavigator2;
import unnamed.ServiceScope;
import unnamed.StreamUtils;
import unnamed.ViewIds2;
import unnamed.ViewUtils;

public final class PoorQualityActivity extends MvpAppCompatActivity implements PoorQualityView {

    /**
     * Injected from the root scope in onCreate; onResume and both finish methods throw if it is
     * still null.
     */
    @Inject
    public AnalyticsInteractor analyticsInteractor;
    @InjectPresenter
    public PoorQualityPresenter presenter;

    /**
     * Holds the last loaded preview so onStart can reload it if the bitmap has been recycled.
     */
    public Bitmap previewBitmap;
    /**
     * Taken from the params in onCreate; loadPreviewBitmap needs it.
     */
    public Uri imageUri;
    /**
     * Rotation passed with the image URI to the bitmap loader.
     */
    public int orientation;
    public static final Launcher companion = new Launcher(null);


    // Lets the continue click listener finish the screen
    public static final void access$finishWithContinue(PoorQualityActivity activity) {
        activity.finishWithContinue();
    }

    // Lets the recapture click listener finish the screen
    public static final void access$finishWithRecapture(PoorQualityActivity activity) {
        activity.finishWithRecapture();
    }

    /**
     * Static shortcut to the launcher's intent builder.
     */
    public static final Intent createIntent(Context context,
                                            PoorQualityParams params) {
        return companion.createIntent(context, params);
    }

    /**
     * Throws instead of returning null when the presenter has not been injected yet.
     */
    public final PoorQualityPresenter getPresenter() {
        PoorQualityPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    @ProvidePresenter
    public final PoorQualityPresenter createPresenter() {
        // The presenter needs the params, so a missing extra fails here as well as in onCreate.
        Intent intent = this.getIntent();
        Parcelable extra = intent.getParcelableExtra("params");
        if (extra == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            PoorQualityParams params = (PoorQualityParams) extra;
            // Opens the root scope and then the child scope for this screen, so the presenter can
            // use root bindings plus the params module installed next.
            ServiceScope toothpick =
                    ScopeManager.openScopes("ROOT_SCOPE","BAD_QUALITY_SCOPE");
            toothpick.installModules(new PoorQualityModule(params));
            Object instance = toothpick.getInstance(PoorQualityPresenter.class);
            Intrinsics.checkExpressionValueIsNotNull(instance, "toothpick.getInstance(Po…ityPresenter::class.java)");
            return (PoorQualityPresenter) instance;
        }
    }

    /**
     * Text-not-found state: clears and hides the languages line and hides the change-languages
     * button.
     */
    public final void showTextNotFound() {
        ((TextView) this.getCachedView(ViewIds2.titleView)).setText(R.string.activity_bad_quality_title_reason_text_not_found);
        ((TextView) this.getCachedView(ViewIds2.descriptionView)).setText(R.string.activity_bad_quality_description_reason_text_not_found);
        TextView languagesView = (TextView) this.getCachedView(ViewIds2.chosenLanguagesView);
        Intrinsics.checkExpressionValueIsNotNull(languagesView, "chosenLanguagesView");
        languagesView.setText((CharSequence) null);
        languagesView = (TextView) this.getCachedView(ViewIds2.chosenLanguagesView);
        Intrinsics.checkExpressionValueIsNotNull(languagesView, "chosenLanguagesView");
        ViewUtils.setVisible(languagesView, false);
        Button changeButton = (Button) this.getCachedView(ViewIds2.changeLanguagesButton);
        Intrinsics.checkExpressionValueIsNotNull(changeButton, "changeLanguagesButton");
        ViewUtils.setVisible(changeButton, false);
    }

    /**
     * Wrong-languages state: shows the chosen languages as one joined string, each turned into a
     * display name by LanguageNameResolver, and shows the change button.
     */
    public final void showWrongLanguages(List<? extends OcrLanguage> languages) {
        ((TextView) this.getCachedView(ViewIds2.titleView)).setText(R.string.activity_bad_quality_title_reason_maybe_wrong_languages);
        ((TextView) this.getCachedView(ViewIds2.descriptionView)).setText(R.string.activity_bad_quality_description_reason_maybe_wrong_languages);
        String chosenLanguages = StreamUtils.joinToString(languages, null, null, null, 0, null, new LanguageNameResolver(this), 31, null);
        TextView languagesView = (TextView) this.getCachedView(ViewIds2.chosenLanguagesView);
        Intrinsics.checkExpressionValueIsNotNull(languagesView, "chosenLanguagesView");
        languagesView.setText(chosenLanguages);
        languagesView = (TextView) this.getCachedView(ViewIds2.chosenLanguagesView);
        Intrinsics.checkExpressionValueIsNotNull(languagesView, "chosenLanguagesView");
        ViewUtils.setVisible(languagesView, true);
        Button changeButton = (Button) this.getCachedView(ViewIds2.changeLanguagesButton);
        Intrinsics.checkExpressionValueIsNotNull(changeButton, "changeLanguagesButton");
        ViewUtils.setVisible(changeButton, true);
    }

    /**
     * Same layout as the text-not-found state, but with the unknown-reason strings.
     */
    public final void showUnknownReason() {
        ((TextView) this.getCachedView(ViewIds2.titleView)).setText(R.string.activity_bad_quality_title_reason_unknown);
        ((TextView) this.getCachedView(ViewIds2.descriptionView)).setText(R.string.activity_bad_quality_description_reason_unknown);
        TextView languagesView = (TextView) this.getCachedView(ViewIds2.chosenLanguagesView);
        Intrinsics.checkExpressionValueIsNotNull(languagesView, "chosenLanguagesView");
        languagesView.setText((CharSequence) null);
        languagesView = (TextView) this.getCachedView(ViewIds2.chosenLanguagesView);
        Intrinsics.checkExpressionValueIsNotNull(languagesView, "chosenLanguagesView");
        ViewUtils.setVisible(languagesView, false);
        Button changeButton = (Button) this.getCachedView(ViewIds2.changeLanguagesButton);
        Intrinsics.checkExpressionValueIsNotNull(changeButton, "changeLanguagesButton");
        ViewUtils.setVisible(changeButton, false);
    }

    /**
     * Shows the card only when a bitmap was loaded. With a bitmap, a pre-draw listener gets the
     * frame, its observer and the bitmap, and it is added only while the observer is alive.
     * Without one, the preview is reset to wrap_content in both directions and its image is
     * cleared.
     */
    public final void loadPreviewBitmap() {
        Bitmap bitmap = BitmapLoader.getRotatedImage(this, this.imageUri, this.orientation);
        CardView cardView = (CardView) this.getCachedView(ViewIds2.cardView);
        Intrinsics.checkExpressionValueIsNotNull(cardView, "cardView");
        ViewUtils.setVisible(cardView, bitmap != null);
        this.previewBitmap = bitmap;
        if (bitmap != null) {
            View frameLayout = (FrameLayout) this.getCachedView(ViewIds2.cardFrameLayout);
            ViewTreeObserver vto = frameLayout.getViewTreeObserver();
            Intrinsics.checkExpressionValueIsNotNull(vto, "vto");
            if (vto.isAlive()) {
                vto.addOnPreDrawListener(new PreviewFitListener(frameLayout, vto, this, bitmap));
            }

        } else {
            ImageView preview = (ImageView) this.getCachedView(ViewIds2.businessCardImagePreview);
            Intrinsics.checkExpressionValueIsNotNull(preview, "businessCardImagePreview");
            ViewGroup.LayoutParams params = preview.getLayoutParams();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            params.width = -2;
            params.height = -2;
            preview = (ImageView) this.getCachedView(ViewIds2.businessCardImagePreview);
            Intrinsics.checkExpressionValueIsNotNull(preview, "businessCardImagePreview");
            preview.setLayoutParams(params);
            ((ImageView) this.getCachedView(ViewIds2.businessCardImagePreview)).setImageBitmap(null);
        }
    }

    @Override
    public void onBackPressed() {
        // 0 is RESULT_CANCELED, so the caller can tell a back press from any of the three choices.
        this.setResult(0);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_poor_quality);
        // Injects after setContentView, but before onResume reads analyticsInteractor.
        ScopeManager.inject(this, ScopeManager.openScope("ROOT_SCOPE"));
        Intent intent = this.getIntent();
        Parcelable extra = intent.getParcelableExtra("params");
        if (extra == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            PoorQualityParams params = (PoorQualityParams) extra;
            this.imageUri = params.getImageUri();
            this.orientation = params.getOrientation();
            // imageUri and orientation must be set before this call, because the loader reads
            // them.
            this.loadPreviewBitmap();
            ((TextView) this.getCachedView(ViewIds2.chosenLanguagesView)).setOnClickListener(new ChosenLanguagesClickListener(this));
            ((Button) this.getCachedView(ViewIds2.changeLanguagesButton)).setOnClickListener(new PoorQualityClickListener(this));
            ((Button) this.getCachedView(ViewIds2.recaptureButton)).setOnClickListener(new RecaptureClickListener(this));
            ((Button) this.getCachedView(ViewIds2.continueButton)).setOnClickListener(new ContinueClickListener(this));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scope is closed only when the screen is really finishing, so on a configuration
        // change the presenter scope survives.
        if (this.isFinishing()) {
            ScopeManager.closeScope("BAD_QUALITY_SCOPE");
        }

    }

    @Override
    public void onPause() {
        AppComponent.instance.getScreenTracker().removeNavigator();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = this.getIntent();
        Parcelable extra = intent.getParcelableExtra("params");
        if (extra == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            PoorQualityParams params = (PoorQualityParams) extra;
            AnalyticsInteractor analytics = this.analyticsInteractor;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
                throw null;
            }

            // true gives "Bad Quality Alert" and false gives "Text Not Found Alert"; the event is
            // sent on every resume.
            String screenName = params.isBadQuality() ? "Bad Quality Alert" : "Text Not Found Alert";
            String localClassName = this.getLocalClassName();
            Intrinsics.checkExpressionValueIsNotNull(localClassName, "localClassName");
            analytics.trackAnalyticsData(new FirebaseScreenParameter(this, screenName, localClassName));
        }
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // The navigator is registered after the fragments have resumed and removed again in
        // onPause.
        AppComponent.instance.getScreenTracker().setNavigator(this.getScope());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads only when a bitmap exists, has been recycled and the URI is known; a preview
        // that failed to load (null) is not retried here.
        Bitmap bitmap = this.previewBitmap;
        if (bitmap != null ? bitmap.isRecycled() : false) {
            if (this.imageUri != null) {
                this.loadPreviewBitmap();
            }
        }

    }


    /**
     * Logs the event, then returns RESULT_OK (-1) with the recapture action and finishes after any
     * shared-element transition.
     */
    public final void finishWithRecapture() {
        AnalyticsInteractor analytics = this.analyticsInteractor;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
            throw null;
        }
        analytics.trackPhotoAgainAlert();
        this.setResult(-1, (new Intent("com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity.ACTION_RECAPTURE")));
        this.supportFinishAfterTransition();
    }

    /**
     * Same as recapture but with the continue event and the continue action.
     */
    public final void finishWithContinue() {
        AnalyticsInteractor analytics = this.analyticsInteractor;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
            throw null;
        }
        analytics.trackContinueAlert();
        this.setResult(-1, (new Intent("com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity.ACTION_CONTINUE")));
        this.supportFinishAfterTransition();
    }

    @Override
    public void restartRecognition() {
        // Called by the presenter; unlike the two click paths it logs no analytics event.
        this.setResult(-1, (new Intent("com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity.ACTION_RECOGNIZE_AGAIN")));
        this.supportFinishAfterTransition();
    }


    /**
     * Picks the layout by the type of the reason; a reason of any other type leaves the views
     * unchanged.
     */
    @Override
    public void showViewState(PoorQualityViewState viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        PoorQualityViewState.Reason reason = viewState.getReason();
        if (reason instanceof PoorQualityViewState.Reason.MaybeWrongLanguages) {
            this.showWrongLanguages(((PoorQualityViewState.Reason.MaybeWrongLanguages) reason).getLanguages());
        } else if (reason instanceof PoorQualityViewState.Reason.EmptyReason) {
            this.showTextNotFound();
        } else if (reason instanceof PoorQualityViewState.Reason.DefaultReason) {
            this.showUnknownReason();
        }

    }

    /**
     * Returns the navigator, which is created on first access and reused after that.
     */
    public final ScreenNavigator2 getScope() {
        return (ScreenNavigator2) this.scope.getValue();
    }

    /**
     * Lazily builds the navigator from this activity through PoorQualityProvider.
     */
    public final Lazy scope = LazyKt.lazy(new PoorQualityProvider(this));

    public HashMap _$_findViewCache;

    /**
     * Caches views by id; a missing view is stored as null and looked up again on the next call.
     */
    public View getCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }


    public static final class Launcher {

        public Launcher() {
        }


        /**
         * Puts the params under "params", the key that createPresenter, onCreate and onResume read
         * back; both arguments must be non-null.
         */
        public final Intent createIntent(Context context,
                                         PoorQualityParams params) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(params, "params");
            Intent intent = (new Intent(context, PoorQualityActivity.class))
                    .putExtra("params", params);
            Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(context, PoorQual…tra(EXTRA_PARAMS, params)");
            return intent;
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

}
