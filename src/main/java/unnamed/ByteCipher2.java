/*
 * Two-way byte array transform whose encrypt and decrypt may each throw a security exception.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ByteCipher2 {

    byte[] encrypt(byte[] binaryData) throws GeneralSecurityException;

    byte[]  decrypt(byte[] binaryData) throws GeneralSecurityException;
}
