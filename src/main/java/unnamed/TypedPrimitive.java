/*
 * Generic interface extending Primitive2 for the same type P, adding no members.
 */
package unnamed;

public abstract interface TypedPrimitive<P> extends Primitive2<P> {
}
