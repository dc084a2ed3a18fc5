/*
 * Handle that links a child job to a parent. When it fires with a Throwable, it ignores that
 * Throwable and passes the base class's field a to the child's onEvent. isRecoverable checks the
 * cause and then defers to that field's b(...) with it.
 */
package unnamed;

public final class ChildJobHandle extends PDa<UDa> implements ErrorPredicate2 {
    public final ContactEventListener childJob;

    public ChildJobHandle(UDa parent, ContactEventListener childJob) {
        super(parent);
        Intrinsics.byte_((Object) parent, "parent");
        Intrinsics.byte_((Object) childJob, "childJob");
        this.childJob = childJob;
    }

    @Override
    public void a(Throwable th) {
        this.childJob.onEvent(super.a);
    }

    @Override
    public Object invoke(Object o) {
        // Entry point in function style: casts the argument to Throwable, runs a(Throwable) and
        // returns Unit.
        a((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "ChildHandle[" + this.childJob + ']';
    }

    @Override
    public boolean isRecoverable(Throwable th) {
        Intrinsics.byte_((Object) th, "cause");
        return super.a.b(th);
    }
}
