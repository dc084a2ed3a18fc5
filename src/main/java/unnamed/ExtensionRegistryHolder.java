/*
 * Supplies the protobuf extension registry used for parsing. Both methods return the empty
 * registry, so no extension fields are recognized.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * The extension registry that the key protos are parsed with.
 */
public final class ExtensionRegistryHolder {
  private ExtensionRegistryHolder() {
  }

  public static ExtensionRegistryLite getEmptyRegistry() {
    return ExtensionRegistryLite.getEmptyRegistry();
  }

  /**
   * The registry shared by the key factories: the empty one, since the key protos have no
   * extensions.
   */
  public static ExtensionRegistryLite getInstance() {
    return ExtensionRegistryLite.getEmptyRegistry();
  }
}
