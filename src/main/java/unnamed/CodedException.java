/*
 * Checked exception that carries an integer code, set at construction, next to its message.
 */
package unnamed;

public final class CodedException
  extends Exception
{
  public final int code;
  
  public CodedException(int paramInt, String paramString)
  {
    super(paramString);
    code = paramInt;
  }
  
  public final int getCode()
  {
    return code;
  }
}
