/*
 * wrap returns a WrappedPrimitive that only holds the given set. getPrimitiveClass reports
 * Primitive. register passes a new instance to KeyParser.registerPrimitiveWrapper, which may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public class PrimitiveWrapperImpl implements PrimitiveWrapper<Primitive> {
    public static final Logger logger = Logger.getLogger(PrimitiveWrapperImpl.class.getName());

    /**
     * Stores the set and adds no behaviour of its own.
     */
    private static class WrappedPrimitive implements Primitive {
        public final PrimitiveSet<Primitive> primitiveSet;

        public WrappedPrimitive(PrimitiveSet<Primitive> primitiveSet) {
            this.primitiveSet = primitiveSet;
        }
    }

    @Override
    public Class<Primitive> getPrimitiveClass() {
        return Primitive.class;
    }

    @Override
    public Primitive wrap(PrimitiveSet<Primitive> primitiveSet) {
        return new WrappedPrimitive(primitiveSet);
    }

    public static void register() throws GeneralSecurityException {
        KeyParser.registerPrimitiveWrapper(new PrimitiveWrapperImpl());
    }
}
