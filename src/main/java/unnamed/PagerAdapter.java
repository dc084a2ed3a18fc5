/*
 * Base adapter for paged views: subclasses create and destroy page objects, report the count and
 * match views to objects. They may override the optional hooks, whose defaults do nothing or
 * return null, -1 or 1.0. Change notices go to one directly set observer and to every observer
 * registered with the DataSetObservable.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public static final int POSITION_UNCHANGED = -1;
    public DataSetObserver observer;
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    @Deprecated
    public void startUpdateFromView(View container) {
    }

    /**
     * The ViewGroup form delegates to the deprecated View form, so a subclass that overrides
     * either one is still called; setPrimaryItem and finishUpdate follow the same pattern.
     */
    public void startUpdate(ViewGroup container) {
        startUpdateFromView(container);
    }

    @Deprecated
    public void setPrimaryItemFromView(View container, int position, Object object) {
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        setPrimaryItemFromView(container, position, object);
    }

    @Deprecated
    public void finishUpdateFromView(View container) {
    }

    public void finishUpdate(ViewGroup container) {
        finishUpdateFromView(container);
    }

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    /**
     * The single observer is read and called while holding the lock on this, so setDataSetObserver
     * waits until its onChanged returns; registered observers are notified afterwards, outside the
     * lock.
     */
    public void notifyDataSetChanged() {
        synchronized (this) {
            if (this.observer != null) {
                this.observer.onChanged();
            }
        }
        this.dataSetObservable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        this.dataSetObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.dataSetObservable.unregisterObserver(observer);
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public float getPageWidth(int position) {
        return 1.0F;
    }

    public void setDataSetObserver(DataSetObserver observer) {
        synchronized (this) {
            this.observer = observer;
        }
    }
}
