/*
 * A handler reports through canHandle whether a payload is its own, and acts on it through handle
 * with a Context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * One action of a deep link's payload (the referring parameters of the link).
 */
public interface JsonActionHandler {
    boolean canHandle(JSONObject extras);

    void handle(JSONObject extras, Context context);
}
