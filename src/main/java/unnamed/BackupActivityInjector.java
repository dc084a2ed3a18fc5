/*
 * Fulfils the Serializer contract with an empty method.
 */
package unnamed;

import com.mitavik.mobile.bcr.cardholder.BackupActivity;

/**
 * The member injector of BackupActivity: the activity takes what it needs itself, so it has no
 * injected field to set.
 */
public final class BackupActivityInjector implements Serializer<BackupActivity> {
    /**
     * Target and scope are ignored, so calling it has no effect.
     */
    @Override
    public void onResult(BackupActivity target, ServiceScope scope) {
    }
}
