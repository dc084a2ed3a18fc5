/*
 * A one-argument predicate that keeps every value except the one captured at construction;
 * super(1) gives the parent an arity of one.
 */
package unnamed;

/**
 * True for every value but the one given (by equality), as the login history leaves out its
 * latest login before adding it back at the end.
 */
public final class ExcludeValueFunction extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public final Object value;

    public ExcludeValueFunction(Object value) {
        super(1);
        this.value = value;
    }

    @Override
    public Boolean invoke(Object o) {
        return !Intrinsics.areEqual(o, this.value);
    }
}
