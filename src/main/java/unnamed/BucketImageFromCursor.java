/*
 * Wraps BucketImageFactory.fromCursor as a one-argument function bound to one factory, so cursor
 * rows can be mapped to BucketImage values. d, e and g describe the wrapped method.
 */
package unnamed;

import android.database.Cursor;

public final class BucketImageFromCursor extends iBa implements OAa<Cursor, BucketImage> {
    @Override
    public final String d() {
        return "fromCursor";
    }

    @Override
    public final PBa e() {
        return sBa.public_(BucketImageFactory.class);
    }

    @Override
    public final String g() {
        return "fromCursor(Landroid/database/Cursor;)Lcom/mitavik/mobile/gallery/data/entity/BucketImage;";
    }

    public BucketImageFromCursor(BucketImageFactory receiver) {
        super(1, receiver);
    }

    @Override
    public final BucketImage do__3(Cursor p1) {
        jBa.byte_(p1, "p1");
        return ((BucketImageFactory) this.c).fromCursor(p1);
    }
}
