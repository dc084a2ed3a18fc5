/*
 * Runnable that calls the Branch library's InstallListener.a() each time it runs.
 */
package unnamed;

import io.branch.referral.InstallListener;

public final class InstallListenerTask implements Runnable {
  @Override
  public void run() {
    InstallListener.a();
  }
}
