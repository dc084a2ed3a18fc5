/*
 * Pairs a premium flag with a sync state in one SyncStateHolder.ResultData, casting its two
 * generic inputs to Boolean and SyncState.
 */
package unnamed;

/**
 * Combine premium user and app state
 */
public final class PremiumUserCombiner<T1, T2, R> implements BiCombiner<T1, T2, R> {

  @Override
  public final R apply(T1 isPremium, T2 state) {
    SyncState appState = (SyncState) state;
    Boolean premium = (Boolean) isPremium;
    // A null flag is rejected here, before it is unboxed.
    Intrinsics.checkNotNullExpressionValue(premium, "isPremium");
    boolean premiumValue = premium;
    return (R) new SyncStateHolder.ResultData(premiumValue, appState);
  }
}
