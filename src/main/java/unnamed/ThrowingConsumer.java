/*
 * Callback that receives a CompletableEmitter and may throw checked exceptions.
 */
package unnamed;

public interface ThrowingConsumer {
    void accept(CompletableEmitter completableEmitter) throws Exception;
}
