/*
 * Single-method source of the integer version stamped on created keys.
 */
package unnamed;

/**
 * Where a key factory reads the version that the keys it makes carry: its key manager's.
 */
public interface VersionProvider {
  int getVersion();
}
