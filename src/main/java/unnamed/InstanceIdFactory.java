/*
 * Component factory that builds a FirebaseInstanceId from the Ila and mma instances looked up in
 * the given container.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

public final class InstanceIdFactory implements Tla {
    public static final Tla INSTANCE = new InstanceIdFactory();

    @Override
    public final Object do__2(Sla container) {
        return new FirebaseInstanceId(container.do__2(Ila.class), container.do__2(mma.class));
    }
}
