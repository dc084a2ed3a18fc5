/*
 * A stateless Function1, shared through b, that maps a FieldInfo to the string its getNameKey()
 * returns, rejecting a null argument first.
 */
package unnamed;

/**
 * The text of a Salesforce field in the analytics label of the fields added to the matching settings:
 * the field's name.
 */
public final class Nt extends Lambda<String> implements Function1<FieldInfo, String> {
    public static final Nt b = new Nt();

    public Nt() {
        super(1);
    }

    @Override
    public final String invoke(FieldInfo fieldInfo) {
        Intrinsics.checkNotNullParameter(fieldInfo, "it");
        return fieldInfo.getNameKey();
    }
}
