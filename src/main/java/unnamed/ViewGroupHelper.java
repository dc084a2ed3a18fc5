/*
 * Static facade that picks one ViewTransitionFactory when the class loads and routes both calls to
 * it.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public class ViewGroupHelper {

    public static ViewTransitionFactory impl;
    static {
        final int version = Build.VERSION.SDK_INT;
        // API 18 (JELLY_BEAN_MR2) and later get the Api18 factory, and older versions get the base
        // one; the choice is fixed for the process.
        if (version >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            impl = new ViewTransitionFactoryApi18();
        } else {
            impl = new ViewTransitionFactoryBase();
        }
    }

    public static Transition2 getDelegate(ViewGroup v) {
        return impl.createTransition(v);
    }

    public static void setSuppressLayout(ViewGroup v, boolean doNotAnimate) {
        impl.applyTransition(v, doNotAnimate);
    }
}
