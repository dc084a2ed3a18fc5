/*
 * One-argument function reference that hands a File to the FileCallback it was built with. invoke
 * casts the argument and calls savePhoto, which checks for null and calls onFileReady; invoke then
 * returns Unit.
 */
package unnamed;

import java.io.File;

public final class SavePhotoFunction extends FunctionReference implements Function1 {
    public SavePhotoFunction(FileCallback fileCallback) {
        super(1, fileCallback);
    }

    @Override
    public final String getName() {
        return "savePhoto";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FileCallback.class);
    }

    @Override
    public final String getSignature() {
        return "savePhoto(Ljava/io/File;)V";
    }

    @Override
    public Object invoke(Object obj) {
        savePhoto((File) obj);
        return Unit.INSTANCE;
    }

    public final void savePhoto(File p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ((FileCallback) this.receiver).onFileReady(p1);
    }
}
