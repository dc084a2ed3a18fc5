/*
 * Accessors for an enabled flag, a session id, Long counters by name, a count, a user name and two
 * other objects.
 */
package unnamed;

import java.util.Map;

public interface UserPrefs {
    void setEnabled(boolean enabled);

    void setSessionId(String sessionId);

    Map<String, Long> getCounters();

    int getCount();

    String getSessionId();

    MainComponent getStore();

    DateRange getSettings();

    String getUserName();
}
