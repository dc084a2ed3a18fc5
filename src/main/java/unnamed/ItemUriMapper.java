/*
 * Singleton property reference to BucketImage's uri getter, with its name, owner class and JVM
 * signature; get reads the value from a receiver.
 */
package unnamed;

/**
 * Property reference to BucketImage.uri, the first step from a picked image to the uri handed on.
 */
public final class ItemUriMapper extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new ItemUriMapper();

    @Override
    public final String getName() {
        return "uri";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BucketImage.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of a no-argument getUri that returns android.net.Uri.
        return "getUri()Landroid/net/Uri;";
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that isn't a BucketImage throws ClassCastException.
        return ((BucketImage) receiver).getUri();
    }
}
