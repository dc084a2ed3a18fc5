/*
 * Defers KloudlessAuthRepository.parseToken on the stored repository and text until call runs, on
 * whichever thread executes the callable.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LazyResultCallable implements Callable {
    public final KloudlessAuthRepository parent;
    public final String text;
    
    @Override
    public final String call() {
        return KloudlessAuthRepository.parseToken(this.parent, this.text);
    }
    
    public LazyResultCallable(KloudlessAuthRepository parent, String text) {
        this.parent = parent;
        this.text = text;
    }
}
