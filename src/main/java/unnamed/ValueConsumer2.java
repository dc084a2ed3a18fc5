/*
 * Single-method callback handed the connection Disposable to drop.
 */
package unnamed;

/**
 * A connectable source that drops the given connection, so that the next connect starts anew.
 */
public interface ValueConsumer2 {
    void accept(Disposable connection);
}
