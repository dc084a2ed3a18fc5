package unnamed;

/** [Consumer] implementation encapsulating [action]. */
public final class AcceptingConsumer implements Consumer {

    public final Function1 action;

    /**
     * A [Consumer] encapsulating [action].
     *
     * @param action A function to run when the consumer is given a value.
     */
    public AcceptingConsumer(Function1 action) {
        this.action = action;
    }

    @Override public final void accept(Object value) {
        // The result of action is only handed to a check labelled "invoke(...)", then dropped.
        Intrinsics.checkExpressionValue(action.invoke(value), "invoke(...)");
    }

}
