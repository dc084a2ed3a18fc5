package unnamed;

import java.util.Iterator;

/**
 * Iterates over the keys of a {@link KeySource}; removal is not supported.
 */
public class KeyIterator implements Iterator<String> {

  public final KeySource keySource;
  public Iterator<String> keys;

  public KeyIterator(KeySource keySource) {
    this.keySource = keySource;
    this.keys = KeySource.getKeys(keySource).iterator();
  }

  @Override
  public boolean hasNext() {
    return keys.hasNext();
  }

  @Override
  public void remove() {
    // Always throws, so keys cannot be removed from the source through this iterator.
    throw new UnsupportedOperationException();
  }

  @Override
  public String next() {
    return keys.next();
  }
}
