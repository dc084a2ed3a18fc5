/*
 * Registered once for a pre-draw pass, it acts when the gallery list is about to be drawn. If the
 * item at adapter position 0 already has a view holder, it reports that the device-photos screen
 * was entered and shows the hint overlay on that item; otherwise it asks the fragment to scroll to
 * the top. In both cases it then removes itself, so it runs only once per registration.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

public final class GalleryPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	public final View recyclerView;
	public final ViewTreeObserver viewTreeObserver;
	public final GalleryBucketsFragment host;

	@Override
	public boolean onPreDraw() {
		// The view must be a RecyclerView, or this cast throws ClassCastException.
		RecyclerView.ViewHolder viewHolder = ((RecyclerView) recyclerView)
				.findViewHolderForAdapterPosition(0);
		if (viewHolder != null) {
			ScopeManager
					.getScope(GalleryScopes.instance.getText())
					.getInstance(Navigator.class)
					.onScreenEntered(AlbumType.DEVICE_PHOTOS);

			NeuralNetworkHintOverlay overlay = GalleryBucketsFragment
					.access$getNeuralNetworkHintOverlay$p(host);
			View itemView = viewHolder.itemView;
			overlay.show(itemView);
		} else {
			GalleryBucketsFragment.access$scrollToTopFrom(host);
		}

		ViewTreeObserver vto = viewTreeObserver;
		// A ViewTreeObserver that is no longer alive throws IllegalStateException when a listener
		// is removed from it, hence the check.
		if (vto.isAlive()) {
			viewTreeObserver.removeOnPreDrawListener(this);
		} else {
			// The original observer is dead, so remove the listener from the view's current one
			ViewTreeObserver currentObserver = recyclerView.getViewTreeObserver();
			currentObserver.removeOnPreDrawListener(this);
		}

		// Returning true lets the current frame draw.
		return true;
	}

	public GalleryPreDrawListener(View view, ViewTreeObserver observer,
			GalleryBucketsFragment fragment) {
		this.recyclerView = view;
		this.viewTreeObserver = observer;
		this.host = fragment;
	}
}
