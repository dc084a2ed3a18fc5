package unnamed;

/**
 * A class or package that holds the declarations that references point at.
 */
public interface DeclarationOwner extends KCallable {
}
