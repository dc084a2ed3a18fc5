/*
 * Function object that, when invoked through do__3, casts its argument to SyncStateHolder.Event
 * and forwards it to SyncStateHolder.dispatchEvent, then returns eza.a. d, e and g report a name,
 * an owner class and a signature string for it.
 */
package unnamed;

public final class ContactsSyncResultHandler extends iBa implements OAa {
    @Override
    public final String d() {
        return "handleSyncResult";
    }

    @Override
    public final PBa e() {
        return sBa.public_(SyncStateHolder.class);
    }

    @Override
    public final String g() {
        return "handleSyncResult(Lcom/mitavik/mobile/bcr/cardholder/presenters/ContactsPresenter$Event;)V";
    }

    @Override
    public Object do__3(Object event) {
        // The cast throws ClassCastException if do__3 receives anything other than a
        // SyncStateHolder.Event.
        handleSyncResult2((SyncStateHolder.Event) event);
        return eza.a;
    }

    public final void handleSyncResult2(SyncStateHolder.Event event) {
        jBa.byte_(event, "p1");
        SyncStateHolder.dispatchEvent((SyncStateHolder) c, event);
    }

    public ContactsSyncResultHandler(SyncStateHolder syncStateHolder) {
        super(1, syncStateHolder);
    }
}
