/*
 * Lists the calls the album list presenter makes on its view. Render carries the full state, and
 * the other three carry single events.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * The album list screen as its presenter drives it.
 */
public interface BucketsView extends MvpView {

    void render(BucketsViewState viewState);

    void showImageSelectionError(BucketImage bucketImage, Throwable throwable);

    void onBucketClicked(Bucket bucket);

    void onChoiceChanged(Choice<BucketImage> choice);
}
