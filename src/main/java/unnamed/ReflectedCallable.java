package unnamed;

/**
 * What a callable reference resolves to: the reference itself when no reflection is at hand.
 */
public interface ReflectedCallable extends KCallable {
}
