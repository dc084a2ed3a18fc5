/*
 * Marker interface carrying eight type parameters on top of Function1Base.
 */
package unnamed;

public interface SevenArgFunction<A, B, C, D, E, F, G, R> extends Function1Base<R> {
}
