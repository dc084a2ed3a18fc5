package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * View that hides itself when created, draws nothing and measures itself
 * to its suggested minimum size.
 */
@Deprecated
public class HiddenMeasureView extends View {

    @Deprecated
    public HiddenMeasureView(Context context) {
        this(context, null);
    }

    @Deprecated
    public HiddenMeasureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Deprecated
    public HiddenMeasureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only a VISIBLE view is switched. GONE set from attributes stays GONE, while INVISIBLE
        // still takes layout space.
        if (getVisibility() == VISIBLE) {
            setVisibility(INVISIBLE);
        }
    }

    @Deprecated
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unlike View.getDefaultSize, AT_MOST yields the smaller of the minimum and the spec size,
        // not the full spec size.
        setMeasuredDimension(resolveSpec(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSpec(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /**
     * Example: desired 40 gives 40 under AT_MOST 100 and 100 under EXACTLY 100. UNSPECIFIED or an
     * unknown mode keeps desiredSize.
     */
    public static int resolveSpec(int desiredSize, int measureSpec) {
        int result = desiredSize;

        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                /* Parent says we can be as big as we want. Just don't be larger
                   than max size imposed on ourselves. */
                result = desiredSize;
                break;

            case MeasureSpec.AT_MOST:
                /* Parent says we can be as big as we want, up to specSize.
                   Don't be larger than specSize, and don't be larger than
                   the max size imposed on ourselves. */
                result = Math.min(desiredSize, MeasureSpec.getSize(measureSpec));
                break;

            case MeasureSpec.EXACTLY:
                // No choice. Do what we are told.
                result = MeasureSpec.getSize(measureSpec);
                break;
        }
        return result;
    }

    /**
     * super.draw is not called, so not even the background is drawn. The suppression silences the
     * lint check.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    @Deprecated
    public void draw(Canvas canvas) {
        // do nothing
    }
}
