/*
 * Turns raw touch events into down, scroll-start, scroll and up callbacks on a GestureListener. As
 * a View.OnTouchListener it sees each event first, closes the gesture on up, cancel or outside,
 * and then feeds the event to a GestureDetector that calls back into this object. The scrolling
 * flag and the lastEvent copy persist between callbacks, so onScroll can give the listener both
 * the previous and the current event.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;

public class EnhancedGestureDetector implements View.OnTouchListener, GestureDetector.OnGestureListener {

	public final GestureDetector detector;
	public final GestureListener listener;

	/**
	 * Private copy of the previous scroll event, made with MotionEvent.obtain and recycled when it
	 * is replaced or when the gesture ends; null outside a scroll.
	 */
	public MotionEvent lastEvent;

	/**
	 * True only after onScrollStart has accepted the current gesture; handleGestureEnd resets it.
	 */
	public boolean scrolling = false;

	public EnhancedGestureDetector(Context context, GestureListener listener) {
		detector = new GestureDetector(context, this);
		try {
			// Setting the detector's private touch slop to zero lets any movement after the down
			// count as a scroll; if the field is missing or can't be set, a warning is logged and
			// the default slop stays.
			Field field = detector.getClass().getDeclaredField("mTouchSlopSquare");
			field.setAccessible(true);
			field.set(detector, 0);
		} catch (NoSuchFieldException e) {
			Log.w("EnhancedGestureDetector", "No field found for name mTouchSlopSquare");
		} catch (IllegalAccessException e) {
			Log.w("EnhancedGestureDetector", "Failed to access to field mTouchSlopSquare");
		}
		this.listener = listener;
	}

	/**
	 * With long press enabled, a press held still can stop the detector from reporting later
	 * scrolls for that gesture.
	 */
	public void setLongPressEnabled(boolean value) {
		detector.setIsLongpressEnabled(value);
	}

	@Override
	public boolean onDown(MotionEvent motionEvent) {
		// The return value matters: false on the down event means the view receives no later
		// events of that gesture.
		return listener.onDown(motionEvent);
	}

	@Override
	public void onShowPress(MotionEvent motionEvent) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent motionEvent) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent startEv, MotionEvent currentEv, float distanceX, float distanceY) {
		if (!scrolling) {
			// If the listener declines, scrolling stays false and the next onScroll asks again
			// with the new start event.
			scrolling = listener.onScrollStart(startEv);
			// Copied because the framework may reuse the event once the callback returns.
			lastEvent = MotionEvent.obtain(startEv);
			return scrolling;
		} else if (lastEvent != null) {
			boolean res = listener.onScroll(startEv, lastEvent, currentEv, distanceX, distanceY);
			// The old copy is recycled before it is replaced, so each move keeps exactly one copy
			// alive.
			lastEvent.recycle();
			lastEvent = MotionEvent.obtain(currentEv);
			return res;
		} else {
			throw new IllegalStateException("Scroll touch event has not been started.");
		}
	}

	@Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Passes e1, the down event of the fling, to the listener's onUp.
		handleGestureEnd(e1);
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				// The gesture is closed before the detector sees this event, so the listener's
				// onUp comes before any fling callback.
				handleGestureEnd(event);
			default:
		}
		return detector.onTouchEvent(event);
	}
	
	public final void handleGestureEnd(MotionEvent motionEvent) {
		scrolling = false;
		if (lastEvent != null) {
			lastEvent.recycle();
			lastEvent = null;
		}
		listener.onUp(motionEvent);
	}

	@Override
	public void onLongPress(MotionEvent motionEvent) {
	}

	/**
	 * Callbacks receive copies only for lastEvent; startEv and currentEv are the framework's own
	 * events and must not be kept.
	 */
	public interface GestureListener {
		boolean onScrollStart(MotionEvent startEv);
		boolean onScroll(MotionEvent startEv, MotionEvent lastEvent, MotionEvent currentEv, float distanceX, float distanceY);
		void onUp(MotionEvent motionEvent);
		boolean onDown(MotionEvent motionEvent);
	}
}
