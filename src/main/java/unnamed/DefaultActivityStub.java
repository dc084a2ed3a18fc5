/*
 * Concrete BaseActivityStub subclass that adds nothing of its own.
 */
package unnamed;

public class DefaultActivityStub extends BaseActivityStub {
}
