/*
 * Feeds a ViewPager from a list of pages and supplies an icon view for each tab. The pager's
 * instantiateItem and destroyItem calls add and remove page fragments through one shared
 * FragmentTransaction. finishUpdate commits that transaction and runs it at once; isViewFromObject
 * then matches a page's fragment by its view.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The card screen's data pages: one fragment a page, built from its class and arguments, with an
 * icon for its tab. Pages are added with addPage; a page's fragment is created when the pager shows
 * it and removed when the pager lets it go.
 */
public class DataPagerAdapter extends PagerAdapter implements TabsAdapter {
    public final Activity activity;
    public final ViewPager pager;
    public final List<Page> pages = new ArrayList<Page>();
    /**
     * The batch of one pager update: created on first use by startTransaction and cleared by
     * finishUpdate after the commit.
     */
    public FragmentTransaction transaction;

    public DataPagerAdapter(Activity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    public final void addPage(Class<? extends Fragment> fragmentClass, Bundle arguments, int iconId) {
        pages.add(new Page(fragmentClass, arguments, iconId));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public View getView(int position) {
        ImageView tab = new ImageView(activity);
        tab.setImageResource(pages.get(position).iconId);
        tab.setScaleType(ImageView.ScaleType.CENTER);
        return tab;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Page page = pages.get(position);
        // A page keeps its fragment until destroyItem lets it go, so showing it again reuses the
        // instance; otherwise a new one is built from the class name and arguments.
        if (page.fragment == null) {
            page.fragment = Fragment.instantiate(activity, page.fragmentClass.getName(), page.arguments);
        }
        startTransaction().add(container.getId(), page.fragment);
        return page.fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        startTransaction().remove((Fragment) object);
        // Clears the page that holds this fragment, matched by identity, so the next
        // instantiateItem for that page builds a fresh one.
        for (Page page : pages) {
            if (page.fragment == object) {
                page.fragment = null;
            }
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // The pending transactions run at once so the fragments have views before the pager
            // compares them in isViewFromObject. Allowing state loss lets the commit happen after
            // the activity has saved its state.
            transaction.commitAllowingStateLoss();
            transaction = null;
            activity.getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    public final FragmentTransaction startTransaction() {
        if (transaction == null) {
            FragmentManager manager = activity.getFragmentManager();
            transaction = manager.beginTransaction();
        }
        return transaction;
    }

    public static final class Page {
        public final Class<? extends Fragment> fragmentClass;
        public final Bundle arguments;
        public final int iconId;
        public Fragment fragment;

        public Page(Class<? extends Fragment> fragmentClass, Bundle arguments, int iconId) {
            this.fragmentClass = fragmentClass;
            this.arguments = arguments;
            this.iconId = iconId;
        }
    }
}
