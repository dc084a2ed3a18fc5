/*
 * Renames the card whose key sits at the given position among the parameter keys, using that key's
 * mapped value.
 */
package unnamed

class PairAtIndexMapper<T, R>(
    private val builder: CardSyncUseCase,
    private val params: Map<String, String>
) : ThrowingFunction<Int, Observable<Unit>> {
    /**
     * An index outside the key count throws ArrayIndexOutOfBoundsException. A missing value
     * becomes an empty string.
     */
    override fun apply(index: Int) = params.keys.toTypedArray()[index].let {
        builder.repository.renameCard(it, params[it].orEmpty())
    }.toObservable<Unit>()
}
