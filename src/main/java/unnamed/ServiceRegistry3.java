/*
 * Holds three static, class-keyed maps filled once when the class loads. They map two presenters
 * to single objects, two fragments to lists of binders, and two view-state strategy classes to one
 * shared instance each. The getters return the live mutable maps, so a change by one caller is
 * seen by all.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceRegistry3 {

    /**
     * Maps a presenter class to the object registered for it.
     */
    public static Map<Class<?>, Object> services = new HashMap<>();

    static {
        // Static initializers run in textual order, so this block sees the map created above;
        // moved earlier, it would hit a null field.
        services.put(BucketImagesPresenter.class, new DefaultViewStateProvider2());
        services.put(BucketsPresenter.class, new BucketsPresenterViewStateProvider());
    }

    public static Map<Class<?>, List<Object>> listServices = new HashMap<>();

    static {
        // Each list comes from Arrays.asList and is fixed-size, so adding to it throws
        // UnsupportedOperationException.
        listServices.put(BucketImagesFragment.class, Arrays.asList(new Object[]{ new BucketImagesPresenterBinder() }));
        listServices.put(GalleryBucketsFragment.class, Arrays.asList(new Object[]{ new GalleryBucketsFragmentPresentersBinder() }));
    }


    /**
     * Keyed by strategy class, so one instance of each strategy is reused by every lookup.
     */
    public static Map<Class<?>, Object> instances = new HashMap<>();

    static {
        instances.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        instances.put(SkipStrategy.class, new SkipStrategy());
    }

    public static Map<Class<?>, Object> getServices() {
        return services;
    }

    public static Map<Class<?>, List<Object>> getListServices() {
        return listServices;
    }

    public static Map<Class<?>, Object> getInstances() {
        return instances;
    }
}
