/*
 * Adapts a function that takes a Throwable into a cancel handler: invoke passes its argument to
 * that function and returns Unit.
 */
package unnamed;

public final class InvokeOnCancel extends CancelHandler {
    public final Function1<Throwable, Unit> handler;

    public void callHandler(Throwable th) {
        this.handler.invoke(th);
        }

    @Override
    public Object invoke(Object object) {
        // Any argument that is not a Throwable fails this cast with ClassCastException; null
        // passes through.
        callHandler((Throwable)object);
        return Unit.INSTANCE;
        }

    @Override
    public String toString() {
        // Builds InvokeOnCancel[handler class simple name@hex address of this object] for debug
        // output.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("InvokeOnCancel[");
        stringBuilder.append(DebugStringsKt.getClassSimpleName(this.handler));
        stringBuilder.append('@');
        stringBuilder.append(DebugStringsKt.getHexAddress(this));
        stringBuilder.append(']');
        return stringBuilder.toString();
        }

    public InvokeOnCancel(Function1<? super Throwable, Unit> handler) {
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        // Stored under the narrower type so callHandler can pass a Throwable directly.
        this.handler = (Function1<Throwable, Unit>) handler;
        }
    }
