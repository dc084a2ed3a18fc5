/*
 * Checks a JSON payload against a fixed list of handlers and runs the first one that accepts it.
 * isValid and handle share handlerOf, so they always agree on whether a payload is taken. A null
 * payload matches no handler.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * The actions a deep link's payload may carry: a payload is valid when one of them takes it.
 */
public final class DeepLinkPayloads {
    /**
     * Order matters: the first handler whose canHandle is true wins. The singleton list holds one
     * handler and cannot be changed.
     */
    public static final List<JsonActionHandler> HANDLERS =
            Collections.<JsonActionHandler>singletonList(new PromocodeHandler());

    private DeepLinkPayloads() {
    }

    public static boolean isValid(JSONObject payload) {
        return handlerOf(payload) != null;
    }

    /** Hands the payload to the first action that takes it; false when none does. */
    public static boolean handle(JSONObject payload, Context context) {
        JsonActionHandler handler = handlerOf(payload);
        if (handler == null) {
            return false;
        }
        // The payload is handled only after canHandle has accepted it.
        handler.handle(payload, context);
        return true;
    }

    private static JsonActionHandler handlerOf(JSONObject payload) {
        if (payload == null) {
            return null;
        }
        for (JsonActionHandler handler : HANDLERS) {
            if (handler.canHandle(payload)) {
                return handler;
            }
        }
        return null;
    }
}
