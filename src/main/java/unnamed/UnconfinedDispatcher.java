/*
 * Shared dispatcher whose toString is Unconfined. if__3 returns false for any context after
 * passing it to jBa.byte_, and do__3 passes both arguments to jBa.byte_ and then throws
 * UnsupportedOperationException.
 */
package unnamed;

public final class UnconfinedDispatcher extends kDa {
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

    @Override
    public boolean if__3(Zza context) {
        jBa.byte_(context, "context");
        return false;
    }

    @Override
    public void do__3(Zza context, Runnable block) {
        jBa.byte_(context, "context");
        jBa.byte_(block, "block");
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return "Unconfined";
    }
}
