package unnamed;

/**
 * What a callable reference names as its owner. It has no members.
 */
public interface KCallable {
}
