/*
 * Kotlin property reference to CheckResult's image, for code that takes a property reference. get
 * casts its argument, so anything other than a CheckResult fails with ClassCastException.
 */
package unnamed;

public final class ImageProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new ImageProperty();

    @Override
    public String getName() {
        return "image";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CheckImageInteractor.CheckResult.class);
    }

    @Override
    public String getSignature() {
        return "getImage()Lcom/mitavik/mobile/gallery/data/entity/BucketImage;";
    }

    @Override
    public Object get(Object _this) {
        return ((CheckImageInteractor.CheckResult) _this).getImage();
    }
}
