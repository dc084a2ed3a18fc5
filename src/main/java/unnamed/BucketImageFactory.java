/*
 * Singleton function reference to the CheckResult.Success constructor, so a BucketImage can be
 * mapped straight to a success result. The name "<init>", the owner class and the signature
 * describe that constructor to Kotlin reflection. Only invoke builds anything.
 */
package unnamed;

public final class BucketImageFactory extends FunctionReference implements Function1<BucketImage, CheckImageInteractor.CheckResult.Success> {
    public static final BucketImageFactory INSTANCE = new BucketImageFactory();

    public BucketImageFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(CheckImageInteractor.CheckResult.Success.class);
    }

    @Override
    public final String getSignature() {
        // This is a JVM descriptor for a constructor that takes one BucketImage and returns void.
        return "<init>(Lcom/mitavik/mobile/gallery/data/entity/BucketImage;)V";
    }

    @Override
    public final CheckImageInteractor.CheckResult.Success invoke(BucketImage p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return new CheckImageInteractor.CheckResult.Success(p1);
    }
}
