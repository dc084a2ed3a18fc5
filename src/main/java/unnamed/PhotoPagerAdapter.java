/*
 * Builds one ImageView per URI on demand for a ViewPager and removes it when the pager discards
 * the page; each view is also its own page key. The URI list is copied at construction, so later
 * changes to the caller's list do not show here. Clicks reach the activity only if it implements
 * Listener.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The card screen's image pages: the card's front, then its back when there is one. A click on a
 * page goes to the host activity, which implements {@link Listener}.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    public interface Listener {
        void onImageClick(Uri path);
    }

    public final Activity activity;
    public final List<Uri> uris;
    public final boolean isInFreeMode;
    public final boolean isEditable;

    public PhotoPagerAdapter(Activity activity, List<Uri> uris, boolean isInFreeMode, boolean isEditable) {
        this.activity = activity;
        this.uris = new ArrayList<Uri>(uris);
        this.isInFreeMode = isInFreeMode;
        this.isEditable = isEditable;
    }

    /**
     * Loads every page's image again, for when the stored images changed under the same URIs.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return uris.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as stale on notifyDataSetChanged, so refresh makes the
        // pager destroy and rebuild each view and reload its image. Without it, existing pages
        // would keep showing their old bitmaps.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Uri uri = uris.get(position);
        final ImageView view = new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // setImageURI decodes the image on the calling thread, which is the UI thread here.
        view.setImageURI(uri);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time; an activity without Listener makes clicks do nothing.
                if (activity instanceof Listener) {
                    ((Listener) activity).onImageClick(uri);
                }
            }
        });
        // The pager requires instantiateItem to add the page view to the container itself.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
