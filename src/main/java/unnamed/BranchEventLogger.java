/*
 * Turns a JSON payload into a flat KitEvent and sends it through AnswersOptionalLogger. logEvent
 * creates the event, flattenJson walks nested objects and builds dot-joined prefixes, flattenArray
 * handles arrays, and addAttribute decides which leaves become attributes. Any Throwable raised
 * along the way is swallowed, so logging never reaches the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.crashlytics.android.answers.shim.AnswersOptionalLogger;
import com.crashlytics.android.answers.shim.KitEvent;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BranchEventLogger {

    public void logEvent(String name, JSONObject data, String branchIdentity){
        try {
            KitEvent answersEvent = new KitEvent(name);
            // With null data nothing is logged, not even the identity attribute.
            if(data != null)
            {
                flattenJson(answersEvent, data,"");
                answersEvent.putAttribute(JsonField.BranchIdentity.getKey(), branchIdentity);
                AnswersOptionalLogger.get().logKitEvent(answersEvent);
            }
        } catch (Throwable t) {
            // logging failures are ignored
        }
    }

    public final void flattenJson(KitEvent answersEvent, JSONObject jsonObject, final String prefix) throws JSONException {
        final Iterator<String> iterator = jsonObject.keys();

        while (iterator.hasNext()) {
            final String currentKey = iterator.next();
            final Object objectForKey = jsonObject.get(currentKey);
            // A key beginning with "+" is skipped along with its whole subtree.
            if(!currentKey.startsWith("+")) {
                if (objectForKey instanceof JSONObject) {
                    flattenJson(answersEvent, (JSONObject) objectForKey, prefix + currentKey + ".");
                } else if (objectForKey instanceof JSONArray) {
                    // The array prefix is built from the current key alone, not from the prefix
                    // passed down.
                    flattenArray(answersEvent, (JSONArray)objectForKey, currentKey + ".");
                } else {
                    addAttribute(answersEvent, prefix, currentKey, jsonObject.getString(currentKey));
                }
            }
        }
    }

    public final void flattenArray(KitEvent answersEvent, JSONArray jsonArray, final String prefix) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++){
            // Each index gets a "~" marker so that addAttribute accepts it. For example, array
            // "tags" at index 2 arrives as prefix "tags." and key "~2".
            addAttribute(answersEvent, prefix, "~" + Integer.toString(i), jsonArray.getString(i));
        }
    }

    public final void addAttribute(KitEvent answersEvent, String prefix, String key, String value) {
        // Empty or null values are never stored.
        if(!TextUtils.isEmpty(value)) {
            // Only "~"-marked keys and the "$" identity key are stored, and any other scalar leaf
            // adds nothing. Tracing prefix "tags." with key "~2" gives attribute "tags.2" after
            // the first "~" is removed from each part.
            if (key.startsWith("~")) {
                String keyPrefix = prefix.replaceFirst("~", "");
                String keyPostfix = key.replaceFirst("~","");
                answersEvent.putAttribute(keyPrefix + keyPostfix, value);
            } else if (key.equals("$" + JsonField.IdentityID.getKey())) {
                answersEvent.putAttribute(JsonField.ReferringBranchIdentity.getKey(), value);
            }
        }
    }
}
