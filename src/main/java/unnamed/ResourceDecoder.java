/*
 * Decodes a T source into a Resource of Z at a requested width and height.
 */
package unnamed;

import java.io.IOException;

public abstract interface ResourceDecoder<T, Z>
{
  public abstract Resource<Z> decode(T source, int width, int height)
    throws IOException;

  public abstract String getId();
}
