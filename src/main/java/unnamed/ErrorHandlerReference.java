/*
 * Function object that takes a Throwable and passes it to the wrapped OAa receiver's do__3, then
 * returns eza.a; d and g report the name invoke and its JVM signature, and e reports OAa's class.
 */
package unnamed;

public final class ErrorHandlerReference extends iBa implements OAa {


    @Override
    public final String d() {
        return "invoke";
    }

    @Override
    public final PBa e() {
        return sBa.public_(OAa.class);
    }

    @Override
    public final String g() {
        return "invoke(Ljava/lang/Object;)Ljava/lang/Object;";
    }

    public final void invokeError(Throwable p1) {
        jBa.byte_(p1, "p1");
        ((OAa) this.c).do__3(p1);
    }

    @Override
    public Object do__3(Object p1) {
        this.invokeError((Throwable) p1);
        return eza.a;
    }

    public ErrorHandlerReference(OAa receiver) {
        super(1, receiver);
    }
}
