/*
 * Class reference that exposes the underlying Java Class through getJClass.
 */
package unnamed;

/**
 * A class seen as the owner of references; T is the class's type.
 */
public interface KClass<T> extends KDeclarationContainer, DeclarationContainer, DeclarationOwner, KotlinClassRef, ClassInfo, PBa {
    Class<T> getJClass();
}
