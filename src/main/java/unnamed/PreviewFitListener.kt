/*
 * Sizes and fills the card preview image once layout has been measured. It runs as a pre-draw
 * listener and works out the card frame's measured size minus the card's margins. It then fits the
 * bitmap into that area with a matrix, sets the image view's size to the scaled bitmap, and
 * removes itself so that it runs only once.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.support.v7.widget.CardView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import com.mitavik.mobile.bcr.lite.R
import com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity

class PreviewFitListener(
    val view: View,
    val observer: ViewTreeObserver,
    val activity: PoorQualityActivity,
    val bitmap: Bitmap
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view as FrameLayout

        val layoutParams = activity.findViewById<CardView>(R.id.cardView)!!.layoutParams as ViewGroup.MarginLayoutParams
        val availableWidth = activity.findViewById<FrameLayout>(R.id.cardFrameLayout)!!.measuredWidth -
            layoutParams.marginStart - layoutParams.marginEnd
        val availableHeight = activity.findViewById<FrameLayout>(R.id.cardFrameLayout)!!.measuredHeight -
            layoutParams.topMargin - layoutParams.bottomMargin

        // Scale the bitmap into the free card area, anchored at the top-left corner
        val bitmapWidth = bitmap.width.toFloat()
        val bitmapHeight = bitmap.height.toFloat()
        val matrix = activity.findViewById<ImageView>(R.id.businessCardImagePreview)!!.imageMatrix ?: Matrix()
        val viewRect = RectF(0f, 0f, bitmapWidth, bitmapHeight)
        val imageRect = RectF(0f, 0f, availableWidth.toFloat(), availableHeight.toFloat())
        matrix.reset()
        // START keeps the aspect ratio, so a 1000x500 bitmap in an 800x600 area scales by min(0.8,
        // 1.2) = 0.8.
        matrix.setRectToRect(viewRect, imageRect, Matrix.ScaleToFit.START)
        // Mapping the far corner gives the scaled size, 800x400 in that example, which becomes the
        // view's width and height.
        val values = floatArrayOf(bitmapWidth, bitmapHeight)
        matrix.mapPoints(values)

        val lp = activity.findViewById<ImageView>(R.id.businessCardImagePreview)!!.layoutParams
        lp.width = values[0].toInt()
        lp.height = values[1].toInt()

        activity.findViewById<ImageView>(R.id.businessCardImagePreview)!!.layoutParams = lp
        activity.findViewById<ImageView>(R.id.businessCardImagePreview)!!.setImageBitmap(bitmap)
        activity.findViewById<ImageView>(R.id.businessCardImagePreview)!!.imageMatrix = matrix

        // The stored observer may no longer be alive, and in that case the view's current observer
        // is used for the removal.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        // Returning true lets the current frame draw.
        return true
    }
}
