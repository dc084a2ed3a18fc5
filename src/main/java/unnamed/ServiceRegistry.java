/*
 * Registry that maps class-name keys to numeric ids and ids to new ServiceBinding objects. The
 * constructor fills the key table, findByClass looks a class name up and builds the binding for
 * its id, and createService uses fallbackBinding when no binding is found. A new binding object is
 * built on every successful lookup.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry extends TypeRegistryBase {
    /**
     * Filled once by registerAll with ten keys holding ids 0 through 9.
     */
    public final Map<String, Integer> classIndex = new HashMap();

    public final void registerAll() {
        this.classIndex.put("HW", 0);
        this.classIndex.put("RW", 1);
        this.classIndex.put("WW", 2);
        this.classIndex.put("ZW", 3);
        this.classIndex.put("cX", 4);
        this.classIndex.put("fX", 5);
        this.classIndex.put("iX", 6);
        this.classIndex.put("lX", 7);
        this.classIndex.put("tX", 8);
        this.classIndex.put("yX", 9);
    }

    /**
     * Each call builds a fresh binding, and the unchecked cast leaves matching the binding to T up
     * to the caller.
     */
    public final <T> ServiceBinding<T> createById(int id) {
        switch (id) {
            case 0:
                return (ServiceBinding<T>) new FirstServiceBinding();
            case 1:
                return (ServiceBinding<T>) new SecondServiceBinding();
            case 2:
                return (ServiceBinding<T>) new ThirdServiceBinding();
            case 3:
                return (ServiceBinding<T>) new FourthServiceBinding();
            case 4:
                return (ServiceBinding<T>) new ViewModelFactory();
            case 5:
                return (ServiceBinding<T>) new SixthServiceBinding();
            case 6:
                return (ServiceBinding<T>) new SeventhServiceBinding();
            case 7:
                return (ServiceBinding<T>) new EighthServiceBinding();
            case 8:
                return (ServiceBinding<T>) new NinthServiceBinding();
            case 9:
                return (ServiceBinding<T>) new TenthServiceBinding();
            // Ids outside 0 to 9 give null.
            default:
                return null;
        }
    }

    public ServiceRegistry() {
        registerAll();
    }

    public final <T> ServiceBinding<T> findByClass(Class<T> cls) {
        // The lookup uses the class's full binary name, so a class matches only when that exact
        // string is a key.
        Integer num = this.classIndex.get(cls.getName());
        if (num == null) {
            return null;
        }
        int intValue = num.intValue();
        // The integer division leaves 0 for ids from -199 to 199, so any registered id passes. For
        // example, "HW" maps to 0, 0 / 200 is 0, and createById(0) follows.
        if (intValue / 200 != 0) {
            return null;
        }
        return createById(intValue);
    }

    @Override
    public <T> ServiceBinding<T> createService(Class<T> cls) {
        ServiceBinding<T> binding = findByClass(cls);
        // A null from findByClass, whether from an unknown class or an unbuilt id, goes to
        // fallbackBinding instead.
        return binding == null ? fallbackBinding(cls) : binding;
    }
}
