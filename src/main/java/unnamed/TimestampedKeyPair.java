package unnamed;

import android.util.Base64;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.util.VisibleForTesting;

import java.security.KeyPair;

/**
 * Represents a public/private key pair, along with timestamp information.
 * <p/>
 * This class is immutable.
 */
public final class TimestampedKeyPair {

    /**
     * The public/private key pair
     */
    public final KeyPair keyPair;

    /**
     * The creation time of the key pair
     */
    public final long timestamp;

    /**
     * Creates an immutable {@link TimestampedKeyPair} object.
     *
     * @param keyPair   The public/private key pair
     * @param timestamp The creation time of the key pair
     */
    @VisibleForTesting
    public TimestampedKeyPair(KeyPair keyPair, long timestamp) {
        this.keyPair = keyPair;
        this.timestamp = timestamp;
    }

    /**
     * Static accessors delegate to the instance getters.
     */
    public static String publicKeyStringOf(TimestampedKeyPair timestampedKeyPair) {
        return timestampedKeyPair.getPublicKeyString();
    }

    public static long timestampOf(TimestampedKeyPair timestampedKeyPair) {
        return timestampedKeyPair.timestamp;
    }

    public static String privateKeyStringOf(TimestampedKeyPair timestampedKeyPair) {
        return timestampedKeyPair.getPrivateKeyString();
    }

    /**
     * @return The base-64 encoding of the public key
     */
    public final String getPublicKeyString() {
        // URL-safe alphabet, no line breaks and no '=' padding. Example: 20 bytes encode to 27
        // characters instead of 28.
        return Base64Util.encode(keyPair.getPublic()
                                     .getEncoded(),
                                 Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * @return The base-64 encoding of the private key
     */
    public final String getPrivateKeyString() {
        // Same encoding flags as the public key, so both strings share one format.
        return Base64Util.encode(keyPair.getPrivate()
                                     .getEncoded(),
                                 Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * @return the underlying public/private key pair
     */
    public final KeyPair getKeyPair() {
        return keyPair;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof TimestampedKeyPair)) {
            return false;
        }

        TimestampedKeyPair timestampedKeyPair = (TimestampedKeyPair) o;

        // Compares the timestamp and both keys by value; two different KeyPair objects holding
        // equal keys are equal.
        return timestamp == timestampedKeyPair.timestamp && keyPair.getPublic().equals(timestampedKeyPair.keyPair.getPublic()) &&
            keyPair.getPrivate().equals(timestampedKeyPair.keyPair.getPrivate());

    }

    @Override
    public final int hashCode() {
        // Hashes the same three values that equals compares, so equal objects get equal hashes.
        return Objects.hashCode(keyPair.getPublic(), keyPair.getPrivate(), timestamp);
    }
}
