/*
 * Turns a requested class into a ServiceBinding. The class name is looked up in a name-to-index
 * map filled at construction, the index selects a factory in a switch, and any miss falls back to
 * the base class's createDefault. Names are matched with Class.getName(), so a key must equal the
 * full runtime name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PresenterRegistry extends TypeRegistryBase {

    /**
     * Maps class names to the indexes used by {@link #createByIndex(int)}.
     */
    public final Map<String, Integer> typeIndices = new HashMap<>();

    public PresenterRegistry() {
        // Fills the map before any lookup, since without it every create call would reach
        // createDefault.
        registerTypes();
    }

    public final void registerTypes() {
        // Indexes run from 0 to 11 and must match the switch cases in createByIndex.
        typeIndices.put("dP", 0);
        typeIndices.put("gP", 1);
        typeIndices.put("LP", 2);
        typeIndices.put("bQ", 3);
        typeIndices.put("eQ", 4);
        typeIndices.put("oQ", 5);
        typeIndices.put("zQ", 6);
        typeIndices.put("HQ", 7);
        typeIndices.put("OQ", 8);
        typeIndices.put("DR", 9);
        typeIndices.put("SR", 10);
        typeIndices.put("AS", 11);
    }

    @Override
    public <T> ServiceBinding<T> create(Class<T> type) {
        ServiceBinding<T> result = createFor(type);
        if (result == null) {
            return createDefault(type);
        }
        return result;
    }

    public final <T> ServiceBinding<T> createFor(Class<T> type) {
        Integer index = typeIndices.get(type.getName());
        if (index == null) {
            return null;
        }
        // Every registered index is below 200, so arrayIndex is 0 for all of them, and an index of
        // 200 or more returns null and reaches createDefault. For "HQ", index 7 gives 7/200 = 0
        // and then createByIndex(7).
        int arrayIndex = index / 200;
        if (arrayIndex != 0) {
            return null;
        } else {
            return createByIndex(index);
        }
    }

    @SuppressWarnings("unchecked")
    public final <T> ServiceBinding<T> createByIndex(int index) {
        // Each call builds a new factory instance, and an unknown index yields null.
        switch (index) {
            case 0:
                return (ServiceBinding<T>) new CaptureSettingsFactory();
            case 1:
                return (ServiceBinding<T>) new InputSizeCalculatorFactory();
            case 2:
                return (ServiceBinding<T>) new CaptureConfigFactory();
            case 3:
                return (ServiceBinding<T>) new ScreenTimingTrackerFactory();
            case 4:
                return (ServiceBinding<T>) new ImagePagerFactory();
            case 5:
                return (ServiceBinding<T>) new StateFactory();
            case 6:
                return (ServiceBinding<T>) new ImageSourceFactory();
            case 7:
                return (ServiceBinding<T>) new ResultConverter();
            case 8:
                return (ServiceBinding<T>) new EventSourceFactory();
            case 9:
                return (ServiceBinding<T>) new BucketRepositoryFactory();
            case 10:
                return (ServiceBinding<T>) new BucketInteractorFactory();
            case 11:
                return (ServiceBinding<T>) new BucketsPresenterFactory();
            default:
                return null;
        }
    }
}
