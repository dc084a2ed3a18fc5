/*
 * Shows hint messages that fade in and out, keeping a permanent text plus temporary texts that
 * interrupt it. A private sealed state records whether a permanent text exists and whether a
 * temporary one is on screen. Every text change goes through fadeOutAndShow, a chain of fade-out,
 * text change, fade-in and a delay, and then hideTextDelayed either restores the permanent text or
 * fades to idle. A single ViewPropertyAnimator is tracked and cancelled before each new chain, on
 * reset and on detach.
 */
package com.mitavik.mobile.uicomponents.internal.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewPropertyAnimator
import java.util.concurrent.TimeUnit
import unnamed.ContextColors
import com.mitavik.mobile.bcr.lite.R
import unnamed.Drawables

class HintTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Both fades last 300 ms. A permanent text stays visible for one day (86,400,000 ms)
         * before it fades out.
         */
        private val fadeOutDuration = TimeUnit.MILLISECONDS.toMillis(300)
        private val fadeInDuration = TimeUnit.MILLISECONDS.toMillis(300)
        private val permanentDuration = TimeUnit.DAYS.toMillis(1)
    }

    private fun hideDelayed(delay: Long) {
        // A zero-length animation used only as a timer: its end action runs hideTextDelayed after
        // delay ms.
        animator = animate()
                .setDuration(0)
                .setStartDelay(delay)
                .withEndAction { hideTextDelayed() }
        animator?.start()
    }

    private fun showTextDelayed(text: String, duration: Long) {
        setText(text)
        animator = animate()
                .setDuration(fadeInDuration)
                .setStartDelay(0)
                .alpha(1.0f)
                .withEndAction { hideDelayed(duration) }
        animator?.start()
    }

    private fun fadeOutAndShow(text: String, duration: Long) {
        // Cancelling drops the pending end action of the previous chain, so an older text or timer
        // cannot later override this one.
        animator?.cancel()
        // The duration is scaled by the current alpha, so a partly visible view fades
        // proportionally faster. At alpha 0.5 this takes 150 ms, and at alpha 0 it takes 0 ms.
        val fadeOutDuration = (fadeOutDuration * alpha).toLong()
        animator = animate()
                .setDuration(fadeOutDuration)
                .setStartDelay(0)
                .alpha(0.0f)
                .withEndAction { showTextDelayed(text, duration) }
        animator?.start()
    }

    private fun hideTextDelayed() {
        when (val currentText = state) {
            is TextState.ActiveState.TemporaryState -> {
                // The temporary text has expired and a permanent one was saved, so that text is
                // shown again for permanentDuration.
                state = TextState.ActiveState.PermanentState(currentText.permanentText)
                fadeOutAndShow(currentText.permanentText, permanentDuration)
            }
            else -> {
                // Idle, Hidden and Permanent all end here: the view fades to transparent and
                // forgets its text state.
                state = TextState.IdleState
                animator = animate()
                        .setStartDelay(0)
                        .alpha(0.0f)
                        .setDuration(fadeOutDuration)
                animator?.start()
            }
        }
    }

    private sealed class TextState {
        object IdleState : TextState()
        object HiddenState : TextState()
        sealed class ActiveState : TextState() {
            abstract val permanentText: String

            class PermanentState(override val permanentText: String) : ActiveState()
            class TemporaryState(override val permanentText: String) : ActiveState()
        }
    }

    private var state: TextState = TextState.IdleState

    private val background: GradientDrawable

    private var animator: ViewPropertyAnimator? = null

    init {
        setBackgroundResource(Drawables.uic_hint_textview)
        // This drawable is the one the colour setters change, so the cast requires
        // uic_hint_textview to be a GradientDrawable.
        background = getBackground() as GradientDrawable

        val paddingVertical = resources.getDimensionPixelOffset(R.dimen.uic_hint_text_view_padding_vertical)
        val paddingHorizontal = resources.getDimensionPixelOffset(R.dimen.uic_hint_text_view_padding_horizontal)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        gravity = Gravity.CENTER
        // The view starts fully transparent; text becomes visible only through the fade-in.
        alpha = 0f
    }

    fun showTemporaryText(text: String, duration: Long) {
        fadeOutAndShow(text, duration)
        // Hidden marks a temporary text with nothing to restore afterwards. An Active state
        // becomes Temporary and carries its permanent text, so hideTextDelayed can bring that text
        // back.
        state = when (val currentText = state) {
            TextState.IdleState,
            TextState.HiddenState -> TextState.HiddenState
            is TextState.ActiveState -> TextState.ActiveState.TemporaryState(currentText.permanentText)
        }
    }

    fun setPermanentText(text: String) {
        state = when (val currentText = state) {
            TextState.IdleState,
            is TextState.ActiveState.PermanentState -> {
                // The animation is skipped when the same permanent text is already shown, so
                // repeated calls don't flicker.
                if (currentText !is TextState.ActiveState.PermanentState || currentText.permanentText != text) {
                    fadeOutAndShow(text, permanentDuration)
                }
                TextState.ActiveState.PermanentState(text)
            }
            // While a temporary text is showing, the new text is only remembered; it appears when
            // the temporary one expires.
            TextState.HiddenState,
            is TextState.ActiveState.TemporaryState ->
                TextState.ActiveState.TemporaryState(text)
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    fun setColor(colorRes: Int) {
        val color = ContextColors.getColor(context, colorRes)
        background.setColor(color)
    }

    fun setStrokeColor(colorRes: Int) {
        val color = ContextColors.getColor(context, colorRes)
        // The stroke width reuses the checkable button's normal stroke dimension.
        val strokeSize = resources.getDimensionPixelSize(R.dimen.uic_checkable_button_stroke_normal)
        background.setStroke(strokeSize, color)
    }

    /**
     * Stops any running fade or timer, hides the view at once and discards any permanent text.
     */
    fun reset() {
        animator?.cancel()
        alpha = 0f
        state = TextState.IdleState
    }
}
