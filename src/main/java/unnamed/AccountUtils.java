/*
 * Collects the device accounts that the contacts feature can use. getAccountList reads every
 * account from AccountManager, then buildAccountList puts the local phone account first and adds
 * each account whose type has a qualifying sync adapter (from getSyncableAccountTypes) and a
 * registered authenticator. findAccount and indexOfAccount then search such a list by equals.
 * Failures while reading accounts are logged and give a shorter list instead of an exception.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncAdapterType;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>Misc. utilities to aid in managing user accounts.</p>
 */
public class AccountUtils {
  /**
   * Holds sync adapter authorities, not account types; getSyncableAccountTypes keeps only adapters
   * whose authority is in this set, and that decides which account types are collected.
   */
  public static final Set<String> ALLOWED_ACCOUNT_TYPES = new HashSet<>();
  static {
    ALLOWED_ACCOUNT_TYPES.add(ContactsContract.AUTHORITY);
    ALLOWED_ACCOUNT_TYPES.add("htceas");
  }

  /**
   * Gets the list of syncable account types, that is those from which contacts may be synced.
   */
  public static Set<String> getSyncableAccountTypes() {
    Set<String> syncableAccountTypes = new HashSet<>();
    for (SyncAdapterType syncAdapter : ContentResolver.getSyncAdapterTypes()) {
      // An adapter qualifies only if it is not a key adapter, is visible to the user and supports
      // uploading.
      if (!syncAdapter.isKey && syncAdapter.isUserVisible() && syncAdapter.supportsUploading()) {
        if (ALLOWED_ACCOUNT_TYPES.contains(syncAdapter.authority)) {
          syncableAccountTypes.add(syncAdapter.accountType);
        }
      }
    }
    return syncableAccountTypes;
  }

  public static Account2 findAccount(List<Account2> accountList,
                                     String name,
                                     String type) {
    // Returns null when the list is null or no element equals the built account.
    int accountIndex = indexOfAccount(Account2.ofNameAndType(type, name), accountList);
    return accountIndex == -1 ? null : accountList.get(accountIndex);
  }

  public static Account[] getAccounts2(Context context) {
    try {
      AccountManager accountManager = AccountManager.get(context);
      return accountManager.getAccounts();
    } catch (Exception e) {
      Logger3.error("AccountUtils", "Failed to get account list", e);
      return new Account[0];
    }
  }

  public static Account2 getLocalAccount(Context context) {
    return Account2.createPhoneAccount(context);
  }

  public static List<Account2> getAccountList(Context context) {
    return buildAccountList(context, getAccounts2(context));
  }

  /**
   * Linear scan by equals; with duplicates the first index wins, and a null account or list gives
   * -1 just like no match.
   */
  public static int indexOfAccount(Account2 account, List<Account2> accountList) {
    if (account == null || accountList == null) {
      return -1;
    }
    int size = accountList.size();
    for (int i = 0; i < size; ++i) {
      if (accountList.get(i).equals(account)) {
        return i;
      }
    }
    return -1;
  }

  public static List<Account2> buildAccountList(Context context,
                                                Account[] androidAccounts) {
    List<Account2> accountList = new ArrayList<>();
    // Added before the try block so the local account stays first and is still returned if
    // everything below fails.
    accountList.add(getLocalAccount(context));

    try {
      AccountManager accountManager = AccountManager.get(context);
      AuthenticatorDescription[] authTypes = accountManager.getAuthenticatorTypes();
      Set<String> allowedAccountTypes = getSyncableAccountTypes();

      for (Account account : androidAccounts) {
        // Only accounts with any associated contacts sync adapters are supported
        if (allowedAccountTypes.contains(account.type)) {
          AuthenticatorDescription authType =
              findAuthenticatorDescription(account.type, authTypes);
          // Accounts whose type has no registered authenticator are dropped.
          if (authType != null) {
            accountList.add(new Account2(context, account.name, authType));
          }
        }
      }
    } catch (Exception e) {
      // Accounts added before the failure are kept in the returned list.
      Logger3.warning("AccountUtils", "Problem loading accounts", e);
    }

    return accountList;
  }

  public static AuthenticatorDescription findAuthenticatorDescription(
      String accountType, AuthenticatorDescription[] authTypes) {
    // Returns the first description whose type matches exactly, or null if none does.
    for (AuthenticatorDescription authType : authTypes) {
      if (authType.type.equals(accountType)) {
        return authType;
      }
    }
    return null;
  }

}
