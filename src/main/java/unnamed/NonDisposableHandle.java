/*
 * No-op handle: new_ does nothing, isRecoverable checks the cause and always answers false, and
 * toString gives a fixed name. INSTANCE is a shared instance.
 */
package unnamed;

public final class NonDisposableHandle implements CDa, ErrorPredicate2 {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    public NonDisposableHandle() {
    }

    @Override
    public void new_() {

    }

    @Override
    public boolean isRecoverable(Throwable cause) {
        Intrinsics.byte_((Object)cause, "cause");
        return false;
    }


    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
