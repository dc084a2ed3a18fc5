/*
 * Builds human-readable device and account text: getDeviceName joins manufacturer and model, and
 * getDebugInfo wraps that with the Android release, a fixed application version and account
 * details taken from the root scope.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

public class DeviceInfo {
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        int manufacturerLength = (TextUtils.isEmpty(manufacturer) ? 0 : manufacturer.length());

        // The manufacturer is dropped when the model already starts with it, compared
        // case-sensitively: manufacturer "ABC" with model "ABC X1" gives "ABC X1", and with model
        // "X1" the prefix is empty, so the result is also "ABC X1".
        String prefix = model.length() > manufacturerLength
                ? TextUtils.substring(model, 0, manufacturerLength)
                : "";

        if (TextUtils.equals(manufacturer, prefix)) {
            return model;
        }

        return manufacturer + " " + model;
    }

    public static String getDebugInfo() {
        String androidVersion = String.format("Android %s", Build.VERSION.RELEASE);
        String deviceName = DeviceInfo.getDeviceName();

        AccountInfo accountInfo = ScopeManager
                            .getScope("ROOT_SCOPE")
                            .getInstance(AccountInfo.class);

        String accountName = accountInfo.getAccountName();
        String userName = accountInfo.getUserName();

        StringBuilder accountInfoBuilder = new StringBuilder();
        if (!accountName.isEmpty() || !userName.isEmpty()) {
            accountInfoBuilder.append("Account: ");
            // When the account name contains the user name, including an empty one, only the
            // account name is written.
            if (!accountName.contains(userName)) {
                accountInfoBuilder.append(userName).append("; ");
            }
            accountInfoBuilder.append(accountName);
        }

        return String.format("\n\n\n\n\n\n\n------------------\n" +
                        "Android Version = %s\nDevice = %s\nApplication version = %s\n%s",
                androidVersion, deviceName, "4.25.3.7", accountInfoBuilder.toString());
    }
}
