/*
 * Base for dispatchers that subclasses complete by implementing dispatch. It registers under the
 * key Xza.c and wraps each continuation in a yDa bound to this dispatcher. It forwards do__2, get
 * and minusKey to helpers on Xza.a.
 */
package unnamed;

public abstract class ContinuationDispatcher extends Rza implements Xza {
    public abstract void dispatch(Zza context, Runnable runnable);

    public ContinuationDispatcher() {
        super(Xza.c);
    }

    /**
     * Returns true for every context, so by default every continuation is sent through dispatch
     * unless a subclass overrides this.
     */
    public boolean isDispatchNeeded(Zza context) {
        jBa.byte_(context, "context");
        return true;
    }

    @Override
    public final <T> Wza<T> if__2(Wza<? super T> continuation) {
        jBa.byte_(continuation, "continuation");
        return new yDa<>(this, continuation);
    }

    @Override
    public void do__2(Wza<?> continuation) {
        jBa.byte_(continuation, "continuation");
        Xza.a.do__3(this, continuation);
    }

    @Override
    public String toString() {
        return tDa.a(this) + '@' + tDa.b(this);
    }

    @Override
    public <E extends Zza.b> E get(Zza.c<E> key) {
        jBa.byte_(key, "key");
        return Xza.a.do__2(this, key);
    }

    @Override
    public Zza minusKey(Zza.c<?> key) {
        jBa.byte_(key, "key");
        return Xza.a.if__2(this, key);
    }
}
