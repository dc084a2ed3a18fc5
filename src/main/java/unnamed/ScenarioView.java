/*
 * MVP view contract: presenters push whole bucket-image states or report an error tied to one
 * image.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public interface ScenarioView extends MvpView {
    void showState(BucketImagesViewState state);

    void showError(BucketImage image, Throwable throwable);
}
