/*
 * Maps a FieldInfo to its label through the shared INSTANCE, first passing the argument to
 * jBa.byte_ under the name "it".
 */
package unnamed;

public final class ItemTextMapper extends kBa<String> implements OAa<FieldInfo, String> {
    public static final ItemTextMapper INSTANCE = new ItemTextMapper();

    @Override
    public final String do__3(FieldInfo it) {
        jBa.byte_(it, "it");
        return it.getLabel();
    }

    public ItemTextMapper() {
        super(1);
    }

}
