/*
 * Combines a PrimitiveSet of P into one P, and reports P's class.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveWrapper<P> {

    P wrap(PrimitiveSet<P> primitiveSet) throws GeneralSecurityException;

    Class<P> getPrimitiveClass();
}
