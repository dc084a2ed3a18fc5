package unnamed;

/**
 * <p>An object factory.</p>
 */
public interface ObjectFactory {

  /**
   * <p>Creates an instance.</p>
   */
  Object newInstance(Object args);

}
