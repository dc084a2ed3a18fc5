/*
 * Immutable value object for one analytics event: a required category and action, plus an optional
 * label, numeric value, string parameters and integer-keyed custom dimensions. The second
 * constructor applies default arguments through a bit mask, and equals, hashCode and toString
 * cover all six fields, so two events with the same contents compare equal.
 */
package unnamed;

import java.util.Map;

public final class GaEventData {
    public final String action;
    public final String category;
    public final Map<Integer, String> customDimensionsMap;
    public final String label;
    public final Map<String, String> parametersMap;
    public final Long value;

    /**
     * Only category and action are checked for null; the four other arguments may be null.
     */
    public GaEventData(String category, String action, String str, Long l, Map<String, String> map, Map<Integer, String> map2) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(action, "action");
        this.category = category;
        this.action = action;
        this.label = str;
        this.value = l;
        this.parametersMap = map;
        this.customDimensionsMap = map2;
    }

    // Each set bit of the mask replaces the matching optional argument with null.
    public GaEventData(String str, String str2, String str3, Long l, Map map, Map map2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, a mask of 12 (bits 4 and 8) nulls label and value but keeps both maps; bits
        // 1 and 2 have no effect, because category and action have no default.
        this(str, str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : l, (i & 16) != 0 ? null : map,
                (i & 32) != 0 ? null : map2);
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Long getValue() {
        return this.value;
    }

    public final Map<String, String> getParametersMap() {
        return this.parametersMap;
    }

    public final Map<Integer, String> getCustomDimensionsMap() {
        return this.customDimensionsMap;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise every field is compared with null-aware
        // equality, and an object of another type is never equal.
        if (this != obj) {
            if (obj instanceof GaEventData) {
                GaEventData other = (GaEventData) obj;
                if (Intrinsics.areEqual(this.category, other.category) && Intrinsics.areEqual(this.action, other.action) && Intrinsics.areEqual(this.label, other.label) && Intrinsics.areEqual(this.value, other.value) && Intrinsics.areEqual(this.parametersMap, other.parametersMap) && Intrinsics.areEqual(this.customDimensionsMap, other.customDimensionsMap)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.category;
        int i = 0;
        // Computes ((((c*31+a)*31+l)*31+v)*31+p)*31+d, where each null field counts as 0 and int
        // overflow wraps; if every field is null, the result is 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.action;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        str2 = this.label;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Long l = this.value;
        hashCode = (hashCode + (l != null ? l.hashCode() : 0)) * 31;
        Map map = this.parametersMap;
        hashCode = (hashCode + (map != null ? map.hashCode() : 0)) * 31;
        map = this.customDimensionsMap;
        if (map != null) {
            i = map.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return "GaEventData(category=" + this.category + ", action=" + this.action + ", label=" + this.label + ", value=" + this.value + ", parametersMap=" + this.parametersMap + ", customDimensionsMap=" + this.customDimensionsMap + ")";
    }
}
