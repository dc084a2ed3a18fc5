/*
 * Returns one fixed user-agent string.
 */
package unnamed;

public final class UserAgentProvider {

   public static String getUserAgent() {
      return "okhttp/3.14.7";
   }
}
