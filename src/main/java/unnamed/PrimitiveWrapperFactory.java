/*
 * Turns a PrimitiveSet of mia primitives into one mia object that only holds the set, and reports
 * mia as its primitive class. register adds a new instance of this factory to KeyParser, passing
 * on any GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public class PrimitiveWrapperFactory
  implements PrimitiveWrapper<mia>
{
  private static class Wrapper
    implements mia
  {
    public final PrimitiveSet<mia> primitive;

    public Wrapper(PrimitiveSet<mia> primitives)
    {
      primitive = primitives;
    }
  }

  @Override
  public mia wrap(final PrimitiveSet<mia> primitives)
  {
    return new Wrapper(primitives);
  }

  @Override
  public Class<mia> getPrimitiveClass()
  {
    return mia.class;
  }

  public static void register()
    throws GeneralSecurityException
  {
    KeyParser.registerPrimitiveWrapper(new PrimitiveWrapperFactory());
  }
}
