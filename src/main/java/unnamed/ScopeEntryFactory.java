/*
 * Returns the BFa it was built with on every call, after passing it and the event to BFa.do__3.
 */
package unnamed;

public final class ScopeEntryFactory implements BFa.a {

    private final BFa scope;

    public ScopeEntryFactory(BFa scope) {
        this.scope = scope;
    }

    @Override public final BFa do__2(nFa event) {
        BFa listener = scope;
        BFa.do__3(listener, event);
        return listener;
    }
}
