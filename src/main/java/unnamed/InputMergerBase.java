package unnamed;

import java.util.List;

/**
 * Strategy for merging a list of inputs into a single input.
 */
public abstract class InputMergerBase {

    public static final String TAG = Logger5.tagWithPrefix("InputMerger");

    /**
     * Merges a list of {@link InputMerger} into a single output {@link InputMerger}
     *
     * @param inputs A list of {@link InputMerger} to merge
     * @return The output {@link InputMerger} containing merged {@link InputMerger}s
     */
    public abstract InputMerger merge(List<InputMerger> inputs);

    /**
     * @param className The name of the concrete class to instantiate
     * @return An instance of InputMergerBase with the provided className, or null if it
     *         cannot be instantiated
     */
    public static InputMergerBase fromClassName(String className) {
        // Needs a public no-argument constructor. A missing class, a failing constructor or a type
        // that is not InputMergerBase is logged and gives null. Errors, such as a failed static
        // initializer, are not caught.
        try {
            Class<?> clazz = Class.forName(className);
            return (InputMergerBase) clazz.newInstance();
        } catch (Exception e) {
            Logger5.get().error(TAG, "Trouble instantiating + " + className, e);
        }
        return null;
    }
}
