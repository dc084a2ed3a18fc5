/*
 * Click listener that forwards a click to the images fragment's host activity as a back press.
 * requireActivity throws if the fragment is not attached when the click arrives.
 */
package unnamed;

import android.view.View;

public final class BackClickListener2 implements View.OnClickListener {

    public final BucketImagesFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.requireActivity().onBackPressed();
    }

    public BackClickListener2(BucketImagesFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
