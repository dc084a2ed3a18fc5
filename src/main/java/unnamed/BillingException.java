/*
 * Carries a billing error code: the message appends BillingMessages' description of that code, and
 * getErrorCode returns the raw value.
 */
package unnamed;

public final class BillingException
  extends Exception
{
  public final int errorCode;
  
  public BillingException(int errorCode)
  {
    super("An error occurred while performing billing request: " + BillingMessages.describe(errorCode));
    this.errorCode = errorCode;
  }
  
  public int getErrorCode()
  {
    return this.errorCode;
  }
}
