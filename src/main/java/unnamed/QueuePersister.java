/*
 * Saves the pending request queue held by an Fta as a JSON array under one fixed preference key.
 * It reads the list and writes inside a lock on the object returned by Fta.a(), so persist runs,
 * and any other code that locks that object, do not interleave.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueuePersister implements Runnable {

    public final Fta queueHolder;

    public QueuePersister(Fta queue) {
        this.queueHolder = queue;
    }

    @Override
    public void run() {
        synchronized (Fta.a()) {
            // An empty queue still writes "[]", which replaces whatever queue was saved before.
            JSONArray queueAsJson = new JSONArray();

            for (wta req : (List<wta>) Fta.do__2(this.queueHolder)) {
                // Only requests whose l() returns true and whose t() yields non-null JSON are
                // kept; all others are left out of the saved array.
                if (req.l()) {
                    JSONObject reqJson = req.t();
                    if (reqJson != null) {
                        queueAsJson.put(reqJson);
                    }
                }
            }

            try {
                try {
                    Fta.if__2(this.queueHolder)
                            .putString(
                                    "BNCServerRequestQueue",
                                    queueAsJson.toString()).commit();
                } catch (Exception ex) {
                    vta.a("Persisting Queue: ", "Failed to persit queue " + ex.getMessage());
                }
            } finally {
                try {
                    Fta.if__2(queueHolder)
                            .putString(
                                    "BNCServerRequestQueue",
                                    queueAsJson.toString()).commit();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }
}
