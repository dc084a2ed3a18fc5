package unnamed;

/**
 * A class or package that holds the declarations that references point at.
 */
public interface ClassInfo extends KCallable {
}
