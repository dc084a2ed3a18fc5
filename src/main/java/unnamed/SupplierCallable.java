/*
 * Wraps a Function0 as a Callable so it can be handed to executors; call returns the function's
 * result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SupplierCallable implements Callable {

    @Override
    public final Object call() {
        return supplier.invoke();
    }

    public final Function0 supplier;

    public SupplierCallable(Function0 supplier) {
        this.supplier = supplier;
    }
}
