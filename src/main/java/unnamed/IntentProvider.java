/*
 * Single-method callback that builds an Intent from a given AtomicBoolean and may throw any
 * Throwable.
 */
package unnamed;

import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

public interface IntentProvider {
    Intent provide(AtomicBoolean atomicBoolean) throws Throwable;
}
