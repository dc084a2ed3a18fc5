/*
 * A boolean-producing callback whose single method may throw any checked Exception.
 */
package unnamed;

public interface BooleanSupplier2 {
    boolean getAsBoolean() throws Exception;
}
