/*
 * Registers a set of key managers when the class is first loaded and exposes their type URLs
 * together with three registry configs, all the default instance. The static block runs register,
 * which only forwards to registerAll; a GeneralSecurityException there is rethrown as
 * ExceptionInInitializerError, so the class fails to load and any later use of it raises
 * NoClassDefFoundError.
 */
package unnamed;

import com.google.crypto.tink.proto.RegistryConfig;

import java.security.GeneralSecurityException;

public final class qka  {

    /**
     * The type URL fields are computed before the static block's registration runs, since static
     * initializers execute in textual order.
     */
    public static final String aeadKeyTypeUrl = new EcdsaPublicKeyManager().getTypeUrl();

    public static final String macKeyTypeUrl  = new EcdsaPrivateKeyManager().getTypeUrl();

    public static final String signatureKeyTypeUrl  = new SignatureKeyManager().getTypeUrl();

    public static final String hybridKeyTypeUrl = new HybridKeyManager().getTypeUrl();

    @Deprecated
    public static final RegistryConfig legacyRegistryConfig = RegistryConfig.getDefaultInstance();

    @Deprecated
    public static final RegistryConfig legacyRegistryConfigBackup = RegistryConfig.getDefaultInstance();

    public static final RegistryConfig registryConfig = RegistryConfig.getDefaultInstance();

    @Deprecated
    public static void register() throws GeneralSecurityException {
        registerAll();
    }

    /**
     * Registers six groups of managers in a fixed order; an exception from any step stops the
     * remaining registrations.
     */
    public static void registerAll() throws GeneralSecurityException {
        EcdsaPrivateKeyManager.registerKeyManager(true);
        HybridKeyManager.registerKeyManager(true);
        AeadKeyManager.registerKeyManager(true);
        MacKeyManager.registerKeyManager(true);
        CiaRegistrar.registerCiaKeyManager();
        PrimitiveKeyManager.register();
    }

    static {
        try {
            qka.register();
        } catch (GeneralSecurityException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }
}
