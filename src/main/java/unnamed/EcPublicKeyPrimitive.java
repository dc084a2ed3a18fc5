/*
 * Wrapper carrying one EC public key as a single value in a final public field.
 */
package unnamed;

import java.security.interfaces.ECPublicKey;

/**
 * Holds the recipient's EC public key for the hybrid encrypter.
 */
public final class EcPublicKeyPrimitive {
  public final ECPublicKey publicKey;

  public EcPublicKeyPrimitive(ECPublicKey publicKey) {
    this.publicKey = publicKey;
  }
}
