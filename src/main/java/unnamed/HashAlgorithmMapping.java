/*
 * At class load, fills a table indexed by HashAlgorithm ordinal: SHA1 maps to 1, SHA256 to 2,
 * SHA384 to 3, SHA512 to 4, and any other ordinal to 0. Each store has its own catch, so one
 * constant missing at run time leaves only its own slot at 0.
 */
package unnamed;

// Switch index table for the HashType constants.
public class HashAlgorithmMapping
{
  public static final int[] $SwitchMap$unnamed$HashType = new int[HashAlgorithm.values().length];
  
  static
  {
    try
    {
      $SwitchMap$unnamed$HashType[HashAlgorithm.SHA1.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$HashType[HashAlgorithm.SHA256.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$HashType[HashAlgorithm.SHA384.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$HashType[HashAlgorithm.SHA512.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {}
  }
}
