/*
 * Stores sign-in credentials per service in SharedPreferences, under keys made from a fixed prefix
 * plus the service name. save, load and delete each hold this instance's ReentrantLock, so calls
 * through one instance do not interleave. A saved flag tells load whether token, account id and
 * username are present.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SessionStorage implements SignInDataRepository {
  public static final Companion Companion = new Companion(null);

  public final Lazy prefs$delegate;

  public final ReentrantLock lock;

  public SessionStorage(Context context) {
    // The preferences are created on the first getPrefs call, not in the constructor.
    prefs$delegate = LazyKt.lazy(new SignInPreferences(context));
    lock = new ReentrantLock();
  }

  /**
   * Service "mail" gives "ACCOUNT_ID_KEYmail"; a null service gives "ACCOUNT_ID_KEYnull" through
   * string concatenation.
   */
  public final String accountIdKey(String service) {
    return "ACCOUNT_ID_KEY" + service;
  }

  public final SharedPreferences getPrefs() {
    return (SharedPreferences) prefs$delegate.getValue();
  }

  public final String isSavedKey(String service) {
    return "IS_SAVED_KEY" + service;
  }

  public final String tokenKey(String service) {
    return "TOKEN_KEY" + service;
  }

  public final String usernameKey(String service) {
    return "USERNAME_KEY" + service;
  }

  @Override
  public void delete(String service) {
    Lock lock = this.lock;
    lock.lock();
    try {
      // Clears the flag and blanks the strings instead of removing the keys; apply updates memory
      // at once and writes to disk in the background.
      this.getPrefs().edit().putBoolean(this.isSavedKey(service), false).putString(this.tokenKey(service), "").putString(this.accountIdKey(service), "").putString(this.usernameKey(service), "").apply();
    } finally {
      lock.unlock();
    }
  }

  @Override
  public void save(String service, Credentials data) {
    Lock lock = this.lock;
    lock.lock();
    try {
      this.getPrefs().edit().putBoolean(this.isSavedKey(service), true).putString(this.tokenKey(service), data.getBearerToken()).putString(this.accountIdKey(service), data.getAccountId()).putString(this.usernameKey(service), data.getUsername()).apply();
    } finally {
      lock.unlock();
    }
  }

  @Override
  public Credentials load(String service) {
    Lock lock = this.lock;
    lock.lock();
    try {
      // A service that was never saved, or was deleted, yields null.
      boolean saved = this.getPrefs().getBoolean(this.isSavedKey(service), false);
      if (!saved) {
        return null;
      }
      String token = this.getPrefs().getString(this.tokenKey(service), "");
      // These fallbacks guarantee Credentials receives non-null strings.
      if (token == null) {
        token = "";
      }
      String accountId = this.getPrefs().getString(this.accountIdKey(service), "");
      if (accountId == null) {
        accountId = "";
      }
      String username = this.getPrefs().getString(this.usernameKey(service), "");
      if (username == null) {
        username = "";
      }
      return new Credentials(token, accountId, username);
    } finally {
      lock.unlock();
    }
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
