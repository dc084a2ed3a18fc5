/*
 * Action that unregisters one storage receiver from the context of its owning observable.
 */
package unnamed;

/**
 * Unregisters the receiver from the owner's context.
 */
public final class ReceiverUnregistrar implements Action {
    public final ExternalStorageObservable owner;
    public final StorageReceiver receiver;

    public ReceiverUnregistrar(ExternalStorageObservable owner, StorageReceiver receiver) {
        this.owner = owner;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this should run once per registration.
        this.owner.context.unregisterReceiver(this.receiver);
    }
}
