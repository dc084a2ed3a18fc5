/*
 * Hosts a two-step image picker in one content container: a list of buckets first, then the images
 * of the chosen bucket. The multiple-choice flag is read from the launching intent and passed to
 * each fragment. The images fragment reports its selection back here, and the activity turns it
 * into its result and finishes. The Navigator in the gallery scope is told when the picker opens
 * fresh and when it closes for good.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends AppCompatActivity
        implements GalleryBucketsFragment.Callbacks, BucketImagesFragment.OnImagesSelectedListener {

    private static final String EXTRA_ALLOW_MULTIPLE_CHOICES = "allow_multiple_choices";
    private static final String EXTRA_BUCKET_IMAGES_FRAGMENT_TAG = "BucketImagesFragment";
    private static final String EXTRA_BUCKETS_FRAGMENT_TAG = "BucketsFragment";
    public static final Companion Companion = new Companion(null);

    public final void showBucketsFragment() {
        boolean allowMultipleChoices = getIntent().getBooleanExtra(EXTRA_ALLOW_MULTIPLE_CHOICES, false);
        GalleryBucketsFragment f = GalleryBucketsFragment.Companion.newInstance(allowMultipleChoices);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This fragment is not added to the back stack, so it is the bottom screen and Back from
        // it leaves the activity.
        transaction.replace(ViewIds3.content, f, EXTRA_BUCKETS_FRAGMENT_TAG);
        transaction.commit();
    }

    @Override
    public void onNavigate(BucketParams params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        boolean allowMultipleChoices = getIntent().getBooleanExtra(EXTRA_ALLOW_MULTIPLE_CHOICES, false);
        BucketImagesFragment f = BucketImagesFragment.Companion.newInstance(params, allowMultipleChoices);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adding this transaction to the back stack lets Back pop the images screen and bring the
        // buckets list back.
        transaction.addToBackStack(EXTRA_BUCKET_IMAGES_FRAGMENT_TAG);
        transaction.replace(ViewIds3.content, f, EXTRA_BUCKET_IMAGES_FRAGMENT_TAG);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_gallery);
        // Runs only on a fresh start; after recreation the fragment manager restores the fragments
        // itself, and the Navigator has already been told.
        if (bundle == null) {
            ScopeManager.getScope(GalleryScopes.instance.getText()).getInstance(Navigator.class).onDevicePhotosSelected();
            showBucketsFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFinishing tells a real close apart from a configuration-change restart, so the
        // Navigator hears about closing only when the picker actually goes away.
        if (isFinishing()) {
            ScopeManager.getScope(GalleryScopes.instance.getText()).getInstance(Navigator.class).onDevicePhotosTabSelected();
        }
    }

    @Override
    public void onImagesSelected(List<? extends Uri> list) {
        Intrinsics.checkParameterIsNotNull(list, "selectedImages");
        Intent intent = new Intent();
        // One image goes into the intent data. Any other count, zero included, goes into
        // EXTRA_STREAM as an ArrayList.
        if (list.size() == 1) {
            intent.setData(CollectionUtils.first(list));
        } else {
            Intrinsics.checkExpressionValueIsNotNull(intent.putExtra("android.intent.extra.STREAM",
                    new ArrayList(list)), "intent.putExtra(Intent.E\u2026rrayList(selectedImages))");
        }
        // -1 is the platform's RESULT_OK; finishing after the transition lets any shared-element
        // exit animation play first.
        setResult(-1, intent);
        supportFinishAfterTransition();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
