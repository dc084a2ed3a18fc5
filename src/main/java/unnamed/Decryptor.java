/*
 * Function that decrypts a byte array with the TokenStorage's balance store, passing an empty byte
 * array as the second argument. The Object overload casts its input to byte[], so any other input
 * type throws ClassCastException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class Decryptor<T, R> implements ThrowingFunction {

    public final byte[] apply(byte[] it) throws GeneralSecurityException {
        jBa.byte_(it, "it");
        return TokenStorage.access$getBalanceStore(Decryptor.this.delegate).decrypt(it, new byte[0]);
    }

    @Override
    public Object apply(Object o) throws GeneralSecurityException {
        return apply((byte[]) o);
    }

    public Decryptor(TokenStorage delegate) {
        this.delegate = delegate;
    }

    public final TokenStorage delegate;
}
