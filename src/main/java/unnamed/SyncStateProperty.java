/*
 * Singleton property reference whose get casts the receiver to SyncStateHolder.ResultData and
 * returns its getSyncState() value. The name, owner class and JVM signature describe that getter
 * for reflection. Receivers of any other type fail with ClassCastException.
 */
package unnamed;

/** Property reference to the syncState property. */
public final class SyncStateProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new SyncStateProperty();

    @Override
    public Object get(Object receiver) {
        return ((SyncStateHolder.ResultData) receiver).getSyncState();
    }

    // Reflection stuff below.

    @Override
    public String getName() {
        return "syncState";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SyncStateHolder.ResultData.class);
    }

    @Override
    public String getSignature() {
        return "getSyncState()Lcom/mitavik/mobile/bcr/interactor/sync/SyncState;";
    }
}
