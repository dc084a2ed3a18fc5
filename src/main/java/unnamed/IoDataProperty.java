/*
 * Describes the data property of BucketImage. get reads it through getData on a receiver that must
 * be a BucketImage, while d, e and g report its name, owning class and JVM getter signature.
 */
package unnamed;

public final class IoDataProperty extends pBa {
    public static final UBa INSTANCE;
    
    static {
        IoDataProperty instance = new IoDataProperty();
        INSTANCE = instance;
    }
    
    @Override
    public Object get(Object receiver) {
        return ((BucketImage) receiver).getData();
    }
    
    @Override
    public String d() {
        return "data";
    }
    
    @Override
    public PBa e() {
        return sBa.public_(BucketImage.class);
    }
    
    @Override
    public String g() {
        return "getData()Landroid/net/Uri;";
    }
}
