/*
 * Binding base subclass that only holds a reference to another binding.
 */
package unnamed;

public class ScopedBinding extends Binding.Base {
    public final Binding binding;

    public ScopedBinding(Binding binding) {
        super();
        this.binding = binding;
    }
}
