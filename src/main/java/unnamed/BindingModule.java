/*
 * Registers RxSchedulers as the binding for SchedulerProvider as soon as the module is
 * constructed.
 */
package unnamed;

public final class BindingModule extends ObserverRegistry {
    public BindingModule() {
        createObserver(SchedulerProvider.class).bindTo(RxSchedulers.class).build();
    }
}
