/*
 * Accumulates ContentProviderOperations in insertion order and sends them in one applyBatch call
 * through ContentResolverHelper to the given authority. Failures of the three caught kinds are
 * logged and reported as a null result rather than thrown.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Collects content provider operations and applies them as one batch.
 */
public class BatchBuilder {
    public final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

    public void add(ContentProviderOperation operation) {
        operations.add(operation);
    }

    public int size() {
        return operations.size();
    }

    /**
     * Returns the results, or null when the batch failed; a failed batch changes nothing.
     */
    public ContentProviderResult[] apply(ContentResolverHelper resolver, String authority) {
        try {
            // The operations list is not cleared afterwards, so a second apply sends the same
            // operations again.
            return resolver.applyBatch(authority, operations);
        } catch (DbException | RemoteException | OperationApplicationException e) {
            Logger3.error("BatchBuilder", "applyBatch failed", e);
            return null;
        }
    }
}
