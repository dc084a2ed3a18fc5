/*
 * Handles the setup result of the install referrer client. On OK it reads the referrer string,
 * click time and install-begin time and passes them, with the value of
 * InstallListener.b.for_(listener), to InstallListener.do__2. Not-supported, service-unavailable,
 * a RemoteException and a later disconnect each end in a call to InstallListener.b() instead.
 */
package unnamed;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import io.branch.referral.InstallListener;

/**
 * Reads the install referrer details once the referrer service is connected
 * and hands them to the Branch install listener.
 */
public class InstallReferrerListener implements InstallReferrerStateListener {

    public final InstallListener.b listener;

    public InstallReferrerListener(InstallListener.b listener) {
        this.listener = listener;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // There is no default branch, so any other response code does nothing.
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                //Connection established
                try {
                    // If this returns null, the OK case does nothing at all, not even the
                    // InstallListener.b() call.
                    if (InstallListener.b.if__2(listener) != null) {
                        // Values passed on when getInstallReferrer returns null: no referrer
                        // string and both timestamps zero.
                        long clickTTSeconds = 0L;
                        String referrerString = null;
                        long appInstallTime = 0L;
                        final ReferrerDetails response = ((InstallReferrerClient) InstallListener.b.if__2(listener))
                                .getInstallReferrer();
                        if (response != null) {
                            referrerString = response.getInstallReferrer();
                            clickTTSeconds = response.getReferrerClickTimestampSeconds();
                            appInstallTime = response.getInstallBeginTimestampSeconds();
                        }
                        InstallListener.do__2(InstallListener.b.for_(listener), referrerString, clickTTSeconds,
                                appInstallTime);
                    }
                } catch (RemoteException e) {
                    // getInstallReferrer can throw RemoteException; its message is logged under
                    // the BranchSDK tag before the fallback call.
                    SdkLogger.log("BranchSDK", e.getMessage());
                    InstallListener.b();
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                InstallListener.b();
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                InstallListener.b();
                break;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        InstallListener.b();
    }
}
