package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 把资源显示到{@link ImageView}中的Target。
 */
public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> implements Transition3.Listener {

    /**
     * Subclasses choose how a Z is shown through setResource.
     */
    public ImageViewTarget(ImageView view) {
        super(view);
    }

    /**
     * 给ImageView的{@link Drawable}赋值
     * @param drawable The {@link Drawable} to display with the wrapped view.
     */
    @Override
    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * 从ImageView中取出{@link Drawable}
     * @return The drawable for the wrapped view.
     */
    @Override
    public Drawable getDrawable() {
        return view.getDrawable();
    }

    /**
     * 开始请求
     * @param placeholder The placeholder to show, or null to clear the placeholder.
     */
    @Override
    public void onLoadStarted(Drawable placeholder) {
        // A null placeholder clears whatever image the view showed before.
        view.setImageDrawable(placeholder);
    }

    /**
     * 请求失败
     * @param errorDrawable The error drawable to show, or null to clear the error drawable.
     */
    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // The exception is not used here, and a null errorDrawable leaves the view empty.
        view.setImageDrawable(errorDrawable);
    }

    /**
     * 清空请求
     * @param placeholder The placeholder drawable to show, or null to use clear the
     *                    placeholder.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    /**
     * 渲染资源
     * @param resource  The loaded resource.
     * @param transition
     */
    @Override
    public void onResourceReady(Z resource, Transition3<? super Z> transition) {
        // With no transition, or when transition() returns false, the resource is set directly. A
        // true result skips setResource and leaves display to the transition.
        if (transition == null
                || !transition.transition(resource, this)) {
            setResource(resource);
        }
    }

    /**
     * 由子类把资源设置到{@link ImageView}上。
     * @param resource The resource to use.
     */
    public abstract void setResource(Z resource);
}
