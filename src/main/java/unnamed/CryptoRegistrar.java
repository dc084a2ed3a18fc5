/*
 * Registers a fixed set of key types once, when the class loads. Static fields initialize in
 * textual order, so the key-type URL constants are read from fresh support instances before the
 * static block calls init. init only forwards to registerAll. A GeneralSecurityException there is
 * wrapped in ExceptionInInitializerError, so loading the class fails.
 */
package unnamed;

import com.google.crypto.tink.proto.RegistryConfig;

import java.security.GeneralSecurityException;

public final class CryptoRegistrar {
    public static final String aeadKeyTypeUrl = new AeadKeySupport().getKeyType();
    public static final String aesGcmSivKeyTypeUrl = new AesGcmSivKeySupport().getKeyType();
    public static final String aesEaxKeyTypeUrl = new AesEaxKeySupport().getKeyType();
    public static final String hmacKeyTypeUrl = new HmacKeySupport().getKeyType();
    public static final String xChaCha20KeyTypeUrl = new XChaCha20KeySupport().getKeyType();
    public static final String aesCtrHmacKeyTypeUrl = new AesCtrHmacKeySupport().getKeyType();
    public static final String eciesKeyTypeUrl = new EciesKeySupport().getKeyType();

    /**
     * All three deprecated configs are the same default RegistryConfig instance.
     */
    @Deprecated
    public static final RegistryConfig defaultRegistryConfig = RegistryConfig.getDefaultInstance();
    @Deprecated
    public static final RegistryConfig legacyRegistryConfig = defaultRegistryConfig;
    @Deprecated
    public static final RegistryConfig deprecatedRegistryConfig = legacyRegistryConfig;

    @Deprecated
    public static void init() throws GeneralSecurityException {
        registerAll();
    }

    static {
        try {
            init();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Runs PrerequisiteConfig first, then each key type with register(true), then
     * PostRegistration. Being public, it can also be called directly after the class has loaded.
     */
    public static void registerAll() throws GeneralSecurityException {
        PrerequisiteConfig.register();

        AeadKeySupport.register(true);
        AesEaxKeySupport.register(true);
        AesGcmSivKeySupport.register(true);

        AesCtrHmacKeySupport.register(true);
        HmacKeySupport.register(true);

        XChaCha20KeySupport.register(true);
        EciesKeySupport.register(true);

        PostRegistration.register();
    }
}
