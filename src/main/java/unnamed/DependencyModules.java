/*
 * Static registry of three class-keyed maps, filled once when the class loads. The getters return
 * those same mutable maps, so any change a caller makes is seen by every later caller.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import com.mitavik.mobile.kloudless.ui.view.KloudlessSignInActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DependencyModules {
    public static Map<Class<?>, Object> singletons = new HashMap<>();
    public static Map<Class<?>, List<Object>> listProviders;
    public static Map<Class<?>, Object> objectProviders;

    static {
        // Every lookup of SignInPresenter returns this one provider instance.
        singletons.put(SignInPresenter.class, new KloudlessSignInViewStateProvider());

        listProviders = new HashMap<>();

        // The sign-in activity maps to a fixed-size, one-element list that holds its presenter
        // binder, so adding to that list throws.
        listProviders.put(KloudlessSignInActivity.class, Arrays.asList(new Object[]{new KloudlessSignInPresentersBinder()}));

        objectProviders = new HashMap<>();
        // Each strategy class maps to a single shared instance of itself.
        objectProviders.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        objectProviders.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    }

    public static Map<Class<?>, Object> getSingletons(){
        return singletons;
    }

    public static Map<Class<?>, List<Object>> getListProviders(){
        return listProviders;
    }

    public static Map<Class<?>, Object> getObjectProviders(){
        return objectProviders;
    }
}
