package unnamed;

/**
 * Builds a BucketImageRelay from the BucketImageRepository resolved in the given scope, which if__3 returns
 * unchanged.
 */
public final class ResultConverter implements RNa<BucketImageRelay> {
    @Override
    public BucketImageRelay do__2(WNa receiver) {
        WNa targetScope = this.if__3(receiver);
        BucketImageRepository loader = targetScope.do__2(BucketImageRepository.class);
        return new BucketImageRelay(loader);
    }
    
    @Override
    public boolean do__3() {
        return false;
    }
    
    @Override
    public WNa if__3(WNa scope) {
        return scope;
    }
    
    @Override
    public boolean if__2() {
        return false;
    }
}
