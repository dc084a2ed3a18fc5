package unnamed;

/**
 * Implementations report their single result or failure through the given emitter.
 */
public interface SingleOnSubscribe<T> {

	/**
	 * @param emitter the emitter to signal through
	 * @throws Exception on error
	 */
	void subscribe(SingleEmitter2<T> emitter) throws Exception;
}
