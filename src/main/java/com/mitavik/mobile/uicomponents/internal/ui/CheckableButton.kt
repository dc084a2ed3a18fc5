/*
 * A toggle view built from three stacked children of a FrameLayout: a base background, a full-size
 * overlay that gives the checked look, and an icon near the top. Checked state is not stored
 * anywhere else; isChecked reads the overlay's visibility, which callers switch through
 * setOverlayVisible. The colour setters write into two separately mutated GradientDrawables, so
 * colouring one button leaves other users of the same drawable resource unchanged.
 */
package com.mitavik.mobile.uicomponents.internal.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import unnamed.ContextColors
import com.mitavik.mobile.bcr.lite.R
import unnamed.Drawables

internal class CheckableButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val overlayView: View

    /**
     * Both are loaded from the same drawable resource. mutate() gives each its own state, so
     * changing the normal fill or stroke does not change the checked one.
     */
    private val normalBackground: GradientDrawable
    private val checkedBackground: GradientDrawable

    init {
        setBackgroundResource(Drawables.uic_checkable_button)

        // The cast requires uic_checkable_button to inflate to a GradientDrawable; otherwise
        // construction throws ClassCastException.
        normalBackground = background as GradientDrawable
        normalBackground.mutate()

        overlayView = View(context)
        overlayView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        overlayView.setBackgroundResource(Drawables.uic_checkable_button)
        // The overlay is added before the image view, so the icon is drawn on top of the checked
        // layer.
        addView(overlayView)

        checkedBackground = overlayView.background as GradientDrawable
        checkedBackground.mutate()

        imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        val imageSize = resources.getDimensionPixelSize(R.dimen.uic_checkable_button_image_size)
        val layoutParams = FrameLayout.LayoutParams(imageSize, imageSize)
        // The icon is centred horizontally, pinned to the top and pushed down by the top-margin
        // dimension. FIT_XY stretches any icon to the square image size.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.uic_checkable_button_image_top_margin)
        imageView.layoutParams = layoutParams
        addView(imageView)
    }

    /** Checked while its overlay (the checked colour) shows. */
    val isChecked: Boolean
        get() = overlayView.visibility == View.VISIBLE

    fun setOverlayVisible(visible: Boolean) {
        if (visible) {
            overlayView.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE leaves the overlay's layout in place and makes isChecked
            // return false.
            overlayView.visibility = View.INVISIBLE
        }
    }

    fun setIconWithTint(iconRes: Int, tintRes: Int) {
        imageView.setImageResource(iconRes)
        val color = ContextColors.getColor(context, tintRes)
        imageView.imageTintList = ColorStateList.valueOf(color)
    }

    fun setCheckedColor(colorRes: Int) {
        val color = ContextColors.getColor(context, colorRes)
        val strokeSize = resources.getDimensionPixelSize(R.dimen.uic_checkable_button_stroke_checked)
        checkedBackground.setStroke(strokeSize, color)
        // The fill reuses the stroke colour at alpha 127 of 255, about half opacity, so the base
        // layer shows through. For example, an opaque 0xFFFF0000 stroke gets a 0x7FFF0000 fill.
        val checkedColor = Color.argb(
                127,
                Color.red(color),
                Color.green(color),
                Color.blue(color)
        )
        checkedBackground.setColor(checkedColor)
    }

    fun setColor(colorRes: Int) {
        val color = ContextColors.getColor(context, colorRes)
        // Changes only the unchecked layer's fill; the overlay's colours come from
        // setCheckedColor.
        normalBackground.setColor(color)
    }

    fun setStrokeColor(colorRes: Int) {
        val color = ContextColors.getColor(context, colorRes)
        val strokeSize = resources.getDimensionPixelSize(R.dimen.uic_checkable_button_stroke_normal)
        normalBackground.setStroke(strokeSize, color)
    }
}
