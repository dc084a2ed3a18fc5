/*
 * Turns a two-argument combine call into applying a one-argument function: combine(x, f) casts f
 * to OAa and returns f.do__3(x).
 */
package unnamed;

public final class ApplyFunction5 extends kBa implements Combiner {
    public static final ApplyFunction5 INSTANCE = new ApplyFunction5();

    public final Object applyTo(Object obj, OAa function1) {
        return function1.do__3(obj);
    }

    public ApplyFunction5() {
        super(2);
    }

    @Override
    public Object combine(Object obj, Object obj1) {
        // A second argument that is not an OAa throws ClassCastException here.
        return applyTo(obj, (OAa) obj1);
    }
}
