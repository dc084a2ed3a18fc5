/*
 * Reacts to a spinner pick on the bucket images screen. The all-buckets entry closes the bucket
 * images, while a bucket entry resets the gallery Navigator, scrolls the list to the top and
 * passes the bucket id to presenter.selectBucket.
 */
package unnamed

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.AdapterView

import com.mitavik.mobile.bcr.lite.R

import unnamed.BucketImagesViewState.SpinnerItem

class SpinnerItemSelectionListener(private val fragment: BucketImagesFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Every spinner entry is expected to be a SpinnerItem, and anything else fails the cast.
        when (val item = parent.getItemAtPosition(position) as SpinnerItem) {
            is SpinnerItem.AllBuckets -> {
                fragment.closeBucketImages()
            }
            is SpinnerItem.BucketItem -> {
                val navigator = ScopeManager.openScope(GalleryScopes.instance.text)
                    .getInstance(Navigator::class.java)
                navigator.reset()
                fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.scrollToPosition(0)
                fragment.presenter.selectBucket(item.bucket.id)
            }
        }
    }

    /**
     * An empty selection needs no action.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {}
}
