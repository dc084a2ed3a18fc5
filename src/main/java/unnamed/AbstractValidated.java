/*
 * Abstract base that implements Validated and adds no members of its own.
 */
package unnamed;

public abstract class AbstractValidated implements Validated {
}
