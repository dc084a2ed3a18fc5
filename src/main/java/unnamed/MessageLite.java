package unnamed;

/**
 * A message of the protobuf-lite runtime copy, with its type's default instance (see
 * {@link DefaultInstanceHolder}).
 */
public interface MessageLite extends DefaultInstanceHolder {
}
