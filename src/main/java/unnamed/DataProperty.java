/*
 * A Kotlin property reference for BucketImage's Uri data property. The owner, signature and name
 * are fixed, and get casts the receiver to BucketImage and calls getData.
 */
package unnamed;

public final class DataProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new DataProperty();

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BucketImage.class);
    }

    @Override
    public final String getSignature() {
        return "getData()Landroid/net/Uri;";
    }

    @Override
    public final String getName() {
        return "data";
    }

    @Override
    public final Object get(Object receiver) {
        return ((BucketImage) receiver).getData();
    }
}
