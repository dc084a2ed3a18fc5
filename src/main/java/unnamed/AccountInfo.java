/*
 * Two read-only getters; each implementation decides where both names come from.
 */
package unnamed;

/**
 * The signed-in account as the support e-mail's device details name it (DeviceInfo.getDebugInfo):
 * its account name and its user name, each empty when there is none.
 */
public interface AccountInfo {
    String getAccountName();

    String getUserName();
}
