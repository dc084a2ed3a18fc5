/*
 * A Kotlin property reference for the image property of CheckImageInteractor.CheckResult. It
 * reports a fixed owner, getter signature and name, and reads the value through getImage.
 */
package unnamed;

public final class BucketImageProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new BucketImageProperty();

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CheckImageInteractor.CheckResult.class);
    }

    @Override
    public final String getSignature() {
        return "getImage()Lcom/mitavik/mobile/gallery/data/entity/BucketImage;";
    }

    @Override
    public final String getName() {
        return "image";
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a CheckResult, or the cast throws ClassCastException.
        return ((CheckImageInteractor.CheckResult) receiver).getImage();
    }
}
