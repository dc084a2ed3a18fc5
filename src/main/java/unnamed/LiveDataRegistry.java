/*
 * Holds a set of LiveData objects in which membership is decided by identity.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class LiveDataRegistry {
    /**
     * Backed by an IdentityHashMap, so two different LiveData objects that are equal by equals are
     * still kept as separate entries.
     */
    public final Set<LiveData> observers =
            Collections.newSetFromMap(new IdentityHashMap<LiveData, Boolean>());
}
