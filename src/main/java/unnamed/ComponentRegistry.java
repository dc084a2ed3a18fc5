/*
 * Static lookup tables filled once at class load. presenters maps presenter classes to view-state
 * providers, listModules maps screens to a one-element list of presenter binders, and singletons
 * holds one shared instance per view-state strategy class. The getters return the live maps, so a
 * put or remove by any caller changes what every other caller sees.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;

import com.mitavik.mobile.gdpr.ui.view.activity.GdprNewUserActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentRegistry {

    public static Map<Class<?>, List<Object>> listModules = new HashMap<>();
    public static Map<Class<?>, Object> singletons = new HashMap<>();
    public static Map<Class<?>, Object> presenters = new HashMap<>();

    static {
        presenters.put(GdprPresenter.class, new DefaultViewStateProvider());
        presenters.put(ViewStatePresenter.class, new StatePresenterViewStateProvider());

        // Lists from Arrays.asList are fixed-size, so adding a binder to an existing entry throws
        // UnsupportedOperationException; put a new list instead.
        listModules.put(GdprNewUserActivity.class, Arrays.<Object>asList(new GdprNewUserPresenterBinder()));
        listModules.put(BucketImagesFragment.class, Arrays.<Object>asList(new BucketImagesPresenterBinder()));

        singletons.put(AddToEndStrategy.class, new AddToEndStrategy());
        singletons.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        singletons.put(SingleStateStrategy.class, new SingleStateStrategy());
    }

    public static Map<Class<?>, List<Object>> getListModules() {
        return listModules;
    }

    public static Map<Class<?>, Object> getSingletons() {
        return singletons;
    }

    public static Map<Class<?>, Object> getPresenters() {
        return presenters;
    }
}
