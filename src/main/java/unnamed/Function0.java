/*
 * Typed no-argument function; invoke produces a value of type R.
 */
package unnamed;

/**
 * Function of no arguments returning R.
 */
public interface Function0<R> extends Function1Base<R> {
    R invoke();
}
