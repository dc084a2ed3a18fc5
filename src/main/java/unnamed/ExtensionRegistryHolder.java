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
}
