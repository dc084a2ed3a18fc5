/*
 * A stateless one-argument function, shared as b, that maps a FieldInfo to its name key. A null
 * argument is rejected under the parameter name it.
 */
package unnamed;

/**
 * The text of a Salesforce field in the analytics label of the fields added to the export settings:
 * the field's name.
 */
public final class Mt extends Lambda<String> implements Function1<FieldInfo, String> {
    public static final Mt b = new Mt();

    public Mt() {
        super(1);
    }

    @Override
    public final String invoke(FieldInfo fieldInfo) {
        Intrinsics.checkNotNullParameter(fieldInfo, "it");
        return fieldInfo.getNameKey();
    }
}
