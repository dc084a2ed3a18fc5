/*
 * Adds no behaviour: it passes owner, name and signature unchanged to
 * MutablePropertyReference1Impl and adds the PropertyInfo type.
 */
package unnamed;

/**
 * MutablePropertyReference1Impl under the name that some files use.
 */
public class MutablePropertyDescriptor extends MutablePropertyReference1Impl implements PropertyInfo {
    public MutablePropertyDescriptor(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
