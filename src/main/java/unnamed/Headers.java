/*
 * Keeps header fields as one flat array of alternating names and values, so field i has its name
 * at 2i and its value at 2i+1. Builder collects fields in a list with the same layout, and build
 * copies that list into a Headers. newBuilder copies the other way. Name lookups ignore case, and
 * repeated names keep every value in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The header fields of a request or response, in order; names compare ignoring case.
 */
public final class Headers {
    public final String[] namesAndValues;

    public Headers(List<String> namesAndValues) {
        // The list is copied into an array, so later changes to the builder do not reach this
        // object.
        this.namesAndValues = namesAndValues.toArray(new String[0]);
    }

    /** The last value of the named header, or null. */
    public String b(String name) {
        // The scan runs from the end, so the last value wins. For example, with [A, 1, a, 2],
        // looking up "A" returns "2".
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) return namesAndValues[i + 1];
        }
        return null;
    }

    public String get(String name) {
        return b(name);
    }

    /** The number of fields. */
    public int b() {
        return namesAndValues.length / 2;
    }

    /** The name of field index. */
    public String a(int index) {
        return namesAndValues[index * 2];
    }

    /** The value of field index. */
    public String b(int index) {
        return namesAndValues[index * 2 + 1];
    }

    public Builder newBuilder() {
        Builder result = new Builder();
        for (String s : namesAndValues) result.namesAndValues.add(s);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // Each field goes on its own line as "name: value", in stored order.
        for (int i = 0; i < b(); i++) result.append(a(i)).append(": ").append(b(i)).append("\n");
        return result.toString();
    }

    public static final class Builder {
        public final List<String> namesAndValues = new ArrayList<>(20);

        public Builder add(String name, String value) {
            if (name == null || name.isEmpty()) throw new IllegalArgumentException("name is empty");
            if (value == null) throw new NullPointerException("value for name " + name + " == null");
            namesAndValues.add(name);
            // Only the value is trimmed, and the name is kept as given.
            namesAndValues.add(value.trim());
            return this;
        }

        public Builder removeAll(String name) {
            for (int i = 0; i < namesAndValues.size(); i += 2) {
                if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                    namesAndValues.remove(i);
                    namesAndValues.remove(i);
                    // Removing a pair shifts the next pair into index i. Subtracting 2 cancels the
                    // loop step, so that pair is checked too.
                    i -= 2;
                }
            }
            return this;
        }

        public Builder set(String name, String value) {
            // set replaces every earlier value of the name, whatever its case, with this single
            // one.
            removeAll(name);
            return add(name, value);
        }

        public Headers build() {
            return new Headers(namesAndValues);
        }
    }
}
