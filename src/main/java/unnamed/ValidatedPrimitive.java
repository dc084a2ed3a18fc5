/*
 * Holds a PrimitiveSet of Validated primitives. Construction throws GeneralSecurityException if
 * the set has no primary primitive.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ValidatedPrimitive
  implements Validated
{
  public PrimitiveSet<Validated> primitives;

  public ValidatedPrimitive(PrimitiveSet<Validated> primitiveSet)
    throws GeneralSecurityException
  {
    if (primitiveSet.getPrimary() == null)
      throw new GeneralSecurityException("Missing primary primitive.");
    primitives = primitiveSet;
  }
}
