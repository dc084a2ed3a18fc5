/*
 * Draws a themed divider under each child of a RecyclerView and reserves matching space below each
 * item. Both callbacks first call initAppearance, which reads the divider drawable, its height and
 * the insets from the context once and caches them in appearance. getItemOffsets adds
 * dividerHeight of bottom space. onDrawOver paints the divider into that strip, narrowed by the
 * insets and faded for disabled children.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavik.mobile.bcr.lite.R;

public final class MaterialDividerDecoration extends RecyclerView.ItemDecoration {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until the first layout or draw callback and not refreshed afterwards, so a theme change
     * after that point is not picked up.
     */
    public Appearance appearance;

    private static final class Appearance {
        public final Drawable divider;
        public final int dividerHeight;
        public final int insetStart;
        public final int insetEnd;

        public Appearance(Drawable drawable, int i, int i2, int i3) {
            this.divider = drawable;
            this.dividerHeight = i;
            this.insetStart = i2;
            this.insetEnd = i3;
        }

        public final Drawable getDivider() {
            return this.divider;
        }

        public final int getDividerHeight() {
            return this.dividerHeight;
        }

        public final int getInsetStart() {
            return this.insetStart;
        }

        public final int getInsetEnd() {
            return this.insetEnd;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        NullChecks.checkParameterIsNotNull(rect, "outRect");
        NullChecks.checkParameterIsNotNull(view, "itemView");
        NullChecks.checkParameterIsNotNull(recyclerView, "parent");
        NullChecks.checkParameterIsNotNull(state, "state");
        Context context = recyclerView.getContext();
        NullChecks.checkExpressionValueIsNotNull(context, "parent.context");
        // Must run before appearance is read, since either callback may be the first one invoked.
        initAppearance(context);
        Appearance appearance = this.appearance;
        if (appearance == null) {
            NullChecks.throwUninitializedPropertyAccessException("appearance");
            throw null;
        }
        // Only the bottom gets space, equal to the divider height, so the divider drawn below each
        // child has room.
        rect.set(0, 0, 0, appearance.getDividerHeight());
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        NullChecks.checkParameterIsNotNull(canvas, "canvas");
        NullChecks.checkParameterIsNotNull(recyclerView, "parent");
        NullChecks.checkParameterIsNotNull(state, "state");
        Context context = recyclerView.getContext();
        NullChecks.checkExpressionValueIsNotNull(context, "parent.context");
        initAppearance(context);
        Appearance appearance = this.appearance;
        if (appearance == null) {
            NullChecks.throwUninitializedPropertyAccessException("appearance");
            throw null;
        }
        Drawable divider = appearance.getDivider();
        // When the theme gives no list divider, nothing is drawn, yet getItemOffsets still
        // reserves dividerHeight.
        if (divider != null) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                NullChecks.checkExpressionValueIsNotNull(childAt, "child");
                // The drawable is shared by all children, so its alpha is set on every pass: the
                // full 255 for enabled children and 178 for disabled ones.
                divider.setAlpha(childAt.isEnabled() ? 255 : 178);
                int left = childAt.getLeft();
                Appearance appearance2 = this.appearance;
                if (appearance2 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("appearance");
                    throw null;
                }
                // The start inset is added to the left edge and the end inset is taken from the
                // right edge.
                int insetStart = left + appearance2.getInsetStart();
                int bottom = childAt.getBottom();
                int right = childAt.getRight();
                Appearance appearance3 = this.appearance;
                if (appearance3 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("appearance");
                    throw null;
                }
                int insetEnd = right - appearance3.getInsetEnd();
                int bottom2 = childAt.getBottom();
                Appearance appearance4 = this.appearance;
                if (appearance4 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("appearance");
                    throw null;
                }
                // The strip starts at the child's bottom and is dividerHeight tall, which matches
                // the space reserved in getItemOffsets.
                divider.setBounds(insetStart,
                        bottom,
                        insetEnd,
                        bottom2 + appearance4.getDividerHeight());
                divider.draw(canvas);
            }
        }
    }

    public final void initAppearance(Context context) {
        if (this.appearance == null) {
            // Runs only while appearance is null; both insets come from the same dimension
            // resource.
            this.appearance = new Appearance(ThemeAttributes.getDrawable(context, android.R.attr.listDivider),
                    ThemeAttributes.getInt(context, android.R.attr.dividerHeight), context.getResources().
                    getDimensionPixelSize(R.dimen.content_inset_material_16),
                    context.getResources().getDimensionPixelSize(R.dimen.content_inset_material_16));
        }
    }
}
