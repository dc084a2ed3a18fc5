/*
 * Forwards its one argument to fromValue on the companion held as receiver. getName, getOwner and
 * getSignature describe that target for reflection.
 */
package unnamed;

/**
 * Function reference to SortOrder.Companion.fromValue: a stored int back to its sort order.
 */
public final class DefaultSortOrder extends FunctionReference implements Function1<Integer, SortOrder> {

    public DefaultSortOrder(SortOrder.Companion companion) {
        super(1, companion);
    }

    @Override
    public final SortOrder invoke(Integer p1) {
        // p1 is unboxed, so a null Integer throws NullPointerException before fromValue runs.
        return ((SortOrder.Companion) this.receiver).fromValue(p1.intValue());
    }

    @Override
    public final String getName() {
        return "fromValue";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SortOrder.Companion.class);
    }

    @Override
    public final String getSignature() {
        return "fromValue(I)Lunnamed/SortOrder;";
    }
}
