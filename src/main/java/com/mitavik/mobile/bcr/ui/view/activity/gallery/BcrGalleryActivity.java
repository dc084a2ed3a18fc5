/*
 * Gallery screen that accepts exactly one picked image and saves it through BitmapLoader for the
 * card side named in its launch params. It then returns the saved Uri to a calling activity, opens
 * recognition for a front-side image, or just closes. The params travel in the "params" extra that
 * Companion.buildIntent writes, so the screen relies on being started through that intent. Two
 * navigators are built lazily: getStorage is attached to the shared navigation holder between
 * onResumeFragments and onPause, and getTracker issues the navigation commands.
 */
package com.mitavik.mobile.bcr.ui.view.activity.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.util.List;

import unnamed.AppComponent;
import unnamed.BitmapLoader;
import unnamed.BusinessCardSide;
import unnamed.DefaultConstructorMarker;
import unnamed.GalleryActivity;
import unnamed.GalleryPresenterFactory;
import unnamed.GalleryRouterProvider;
import unnamed.GalleryScreenParams;
import unnamed.Intrinsics;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.NoWhenBranchMatchedException;
import unnamed.RecognitionScreenParams;
import unnamed.ScreenNavigator2;
import unnamed.ScreenNavigator3;
import unnamed.StreamUtils;
import unnamed.Unit;

public final class BcrGalleryActivity extends GalleryActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Built on the first getStorage call from a factory that holds this activity, then reused.
     */
    public final Lazy storage$delegate = LazyKt.lazy(new GalleryPresenterFactory(this));
    public final Lazy tracker$delegate = LazyKt.lazy(GalleryRouterProvider.INSTANCE);

    public static final Intent createIntent(Context context, GalleryScreenParams params) {
        return Companion.buildIntent(context, params);
    }

    public final ScreenNavigator2 getStorage() {
        return (ScreenNavigator2) storage$delegate.getValue();
    }

    public final ScreenNavigator3 getTracker() {
        return (ScreenNavigator3) tracker$delegate.getValue();
    }

    @Override
    public void onImagesSelected(List<? extends Uri> selectedImages) {
        Uri savedImageUri;
        Intrinsics.checkNotNullParameter(selectedImages, "selectedImages");
        boolean singleImage = true;
        // Any count other than one, including an empty list, skips to the final else and throws
        // "Only one image is expected".
        if (selectedImages.size() != 1) {
            singleImage = false;
        }
        if (singleImage) {
            Uri imageUri = (Uri) StreamUtils.first(selectedImages);
            // The params extra is required. Without it the method throws IllegalArgumentException
            // further down, before it saves anything.
            Parcelable parcelableExtra = getIntent().getParcelableExtra("params");
            if (parcelableExtra != null) {
                GalleryScreenParams galleryScreenParams = (GalleryScreenParams) parcelableExtra;
                BusinessCardSide side = galleryScreenParams.getBusinessCardSide();
                // loadToFile gets false for FRONT and true for BACK. Any other side value throws
                // NoWhenBranchMatchedException.
                if (side == BusinessCardSide.FRONT) {
                    savedImageUri = BitmapLoader.loadToFile(this, imageUri, false);
                } else if (side == BusinessCardSide.BACK) {
                    savedImageUri = BitmapLoader.loadToFile(this, imageUri, true);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // A failed save becomes Uri.EMPTY instead of null, so every branch below receives
                // a non-null Uri.
                if (savedImageUri == null) {
                    savedImageUri = Uri.EMPTY;
                }
                // When the screen was started for a result, the caller gets the saved Uri under
                // photo_file_name with code -1, which is Activity.RESULT_OK, and no recognition
                // step runs here.
                if (getCallingActivity() != null) {
                    Intent resultData = new Intent();
                    resultData.putExtra("photo_file_name", savedImageUri);
                    setResult(-1, resultData);
                    supportFinishAfterTransition();
                } else if (galleryScreenParams.getBusinessCardSide() == BusinessCardSide.FRONT) {
                    Intrinsics.checkNotNullExpressionValue(savedImageUri, "savedImageUri");
                    // The recognition start source follows the gallery's own: CAMERA stays CAMERA,
                    // and any other value becomes GALLERY.
                    RecognitionScreenParams recognitionScreenParams = new RecognitionScreenParams(savedImageUri, galleryScreenParams.getBusinessCardSide(), galleryScreenParams.getStartedFrom() == GalleryScreenParams.StartedFrom.CAMERA ? RecognitionScreenParams.StartedFrom.CAMERA : RecognitionScreenParams.StartedFrom.GALLERY, null);
                    // Both commands go through the same lazily built tracker: first the result
                    // request, then RECOGNITION with the params built above.
                    getTracker().navigateForResult(1, Unit.INSTANCE);
                    getTracker().navigateWithArgument("RECOGNITION", recognitionScreenParams);
                } else {
                    // A back-side image with no calling activity is saved but not passed on; the
                    // screen just closes.
                    supportFinishAfterTransition();
                }
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
        } else {
            throw new IllegalArgumentException("Only one image is expected");
        }
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Paired with removeNavigator in onPause, so this activity's navigator is set only between
        // resume and pause.
        AppComponent.Companion.getCicerone().setNavigator(getStorage());
    }

    @Override
    public void onPause() {
        AppComponent.Companion.getCicerone().removeNavigator();
        super.onPause();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent buildIntent(Context context, GalleryScreenParams params) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(params, "params");
            GalleryActivity.Companion galleryCompanion = GalleryActivity.Companion;
            // Multiple selection is turned off here, which matches onImagesSelected's demand for
            // exactly one image.
            Intent intent = new Intent(context, BcrGalleryActivity.class).putExtra("allow_multiple_choices", false);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, A::class\u2026ES, allowMultipleChoices)");
            Intent intent2 = intent.putExtra("params", params);
            Intrinsics.checkNotNullExpressionValue(intent2, "getIntent<BcrGalleryActi\u2026tra(EXTRA_PARAMS, params)");
            return intent2;
        }
    }
}
