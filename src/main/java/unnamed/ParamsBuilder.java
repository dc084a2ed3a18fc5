/*
 * Collects name and value pairs in a LinkedHashMap and joins them as name=value, separated by
 * semicolons. Putting a name again replaces its value but keeps its first position, and values are
 * not escaped.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds an analytics event label from named values, in the order they were put:
 * "Screen=Premium Forever;Currency=USD".
 */
public final class ParamsBuilder {
    public final Map<String, String> params = new LinkedHashMap<>();

    public final ParamsBuilder put(String name, String value) {
        params.put(name, value);
        // Returns itself so that calls to put can be chained.
        return this;
    }

    public final String build() {
        StringBuilder label = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (label.length() > 0) {
                label.append(';');
            }
            label.append(param.getKey()).append('=').append(param.getValue());
        }
        return label.toString();
    }
}
