/*
 * Forwards edge-effect pulls to an implementation that the static initializer picks once from the
 * running SDK level. On API 21 and later the displacement is passed to the two-argument
 * EdgeEffect.onPull; on earlier levels the one-argument form is used and the displacement is
 * dropped.
 */
package unnamed;

import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectHelper {

    /**
     * Set by the static block before any call; replacing it changes the behavior for every caller.
     */
    public static EdgeEffectHelper.BaseImpl impl;

    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        impl.onPull(edgeEffect, deltaDistance, displacement);
    }

    static {
        if (Build.VERSION.SDK_INT >= 21) {
            impl = new EdgeEffectHelper.Api21Impl();
        } else {
            impl = new EdgeEffectHelper.BaseImpl();
        }
    }

    static class Api21Impl extends EdgeEffectHelper.BaseImpl {
        public Api21Impl() {
        }

        @Override
        public void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }

    static class BaseImpl {
        public BaseImpl() {
        }

        public void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance);
        }
    }
}
