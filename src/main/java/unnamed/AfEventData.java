/*
 * Pairs an event name with a map of values, and gives the pair value-based equality, hashing and a
 * readable string form.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.HashMap;

public final class AfEventData {
    public final String name;
    public final HashMap<String, Object> values;

    public AfEventData(String name2, HashMap<String, Object> values2) {
        Intrinsics.checkParameterIsNotNull(name2, "name");
        this.name = name2;
        // Only the name is checked for null; the values map may be null.
        this.values = values2;
    }

    public final String getName() {
        return this.name;
    }

    public final HashMap<String, Object> getValues() {
        return this.values;
    }

    @Override
    public int hashCode() {
        String name2 = this.name;
        // The hash is computed as 31 * hash(name) + hash(values), with null counting as 0; for
        // example, a null name and a null map hash to 0.
        int hashCode = (name2 != null ? name2.hashCode() : 0) * 31;
        AbstractMap abstractMap = this.values;
        return hashCode + (abstractMap != null ? abstractMap.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise both the name and the values must match
        // under null-tolerant comparison, so two instances with null maps are equal.
        if (this != other) {
            if (other instanceof AfEventData) {
                AfEventData data = (AfEventData) other;
                if (Intrinsics.areEqual(this.name, data.name) && Intrinsics.areEqual(this.values, data.values)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "AfEventData(name=" + this.name + ", values=" + this.values + ")";
    }
}
