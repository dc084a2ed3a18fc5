/*
 * A JSONObject subclass whose two added getters throw NullPointerException when called.
 */
package unnamed;

import java.util.Collection;

import org.json.JSONObject;

public class JsonRecord extends JSONObject {
  public JSONObject getRecord() {
    throw null;
  }

  public Collection<String> getKeys() {
    throw null;
  }
}
