/*
 * Singleton function reference to the FileEntry constructor: invoke checks that the File is
 * non-null and wraps it in a new FileBundle.Entry.FileEntry, while getOwner, getName and
 * getSignature describe that constructor for reflection.
 */
package unnamed;

import java.io.File;

public final class BundleFactoryFunction extends FunctionReference implements Function1<File, FileBundle.Entry.FileEntry> {
    public static final BundleFactoryFunction INSTANCE;

    static {
        BundleFactoryFunction bundleFactoryFunction = new BundleFactoryFunction();
        INSTANCE = bundleFactoryFunction;
    }

    public BundleFactoryFunction() {
        // Arity 1: the reference takes one argument, the File.
        super(1);
    }

    @Override
    public final FileBundle.Entry.FileEntry invoke(File file) {
        // A null file throws here, naming the parameter p1.
        Intrinsics.checkNotNullParameter(file, "p1");
        FileBundle.Entry.FileEntry entry = new FileBundle.Entry.FileEntry(file);
        return entry;
    }

    @Override
    public final KDeclarationContainer getOwner() {
        KDeclarationContainer owner = Reflection.getOrCreateKotlinClass(FileBundle.Entry.FileEntry.class);
        return owner;
    }

    @Override
    public final String getName() {
        String str = "<init>";
        return str;
    }

    @Override
    public final String getSignature() {
        String str = "<init>(Ljava/io/File;)V";
        return str;
    }
}
