/*
 * Reflective property reference to FileEvent's file property; it reports the name, getter
 * signature and owner class, and get casts the receiver to FileEvent and calls getFile(), so other
 * receivers throw ClassCastException.
 */
package unnamed;

public final class FileProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new FileProperty();

    public FileProperty() {
        super();
    }

    @Override
    public java.lang.String getSignature() {
        return "getFile()Ljava/io/File;";
    }

    @Override
    public java.lang.String getName() {
        return "file";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FileEvent.class);
    }

    @Override
    public Object get(java.lang.Object receiver) {
        return ((unnamed.FileEvent)receiver).getFile();
    }
}
