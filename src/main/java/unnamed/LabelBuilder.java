/*
 * Collects strings in order and joins them with ", ": add("a") then put("k", "v") builds "a, k:
 * v", and nothing added builds an empty string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an event label for Google Analytics from plain parts and "key: value" pairs, in the
 * order they were added, joined by ", ".
 */
public final class LabelBuilder {
    private final List<String> parts = new ArrayList<>();

    public void add(String part) {
        parts.add(part);
    }

    public void put(String key, String value) {
        parts.add(key + ": " + value);
    }

    public String build() {
        return String.join(", ", parts);
    }
}
