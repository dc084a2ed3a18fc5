package unnamed;

/**
 * The key material that the hybrid encrypter seals its payload with (see {@link AeadDemKey}); its
 * callers only hold it.
 */
public interface DemHelper {
}
