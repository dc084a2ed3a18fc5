/*
 * Maps any input, which it ignores, to the repository's saved sort order as a single. The single
 * is handed a consumer built by ThrowableFactory through goto_, then passed SortOrder.BY_DATE
 * through b.
 */
package unnamed;

public final class ByDateFunction<T, R> implements Oua<T, rua<? extends R>> {
    public final BucketImageRepository repository;
    
    @Override
    public final nua<SortOrder> apply(Object it) {
        nua<SortOrder> single = BucketImageRepository.getImageRepository(this.repository).getSortOrder();
        Object consumer = ThrowableFactory.createTrace$default(false, 1, null);
        if (consumer != null) {
            OAa function = (OAa) consumer;
            consumer = new ConsumerAdapter(function);
        }

        return single.goto_((Mua) consumer).b(SortOrder.BY_DATE);
    }
    
    public ByDateFunction(BucketImageRepository repository) {
        this.repository = repository;
    }
}
