/*
 * Holds the suspended state of suspendAndThrow: invokeSuspend saves the result, sets the high bit
 * of label and calls suspendAndThrow again with this continuation.
 */
package unnamed;

@ContinuationMetadata(c = "retrofit2.KotlinExtensions", f = "KotlinExtensions.kt", l = 113, m = "suspendAndThrow")
public final class SuspendAndThrowContinuation extends ContinuationImpl2 {
	public Object L$0;
	public int label;
	public Object result;

	public SuspendAndThrowContinuation(ContinuationHandle $completion) {
		super($completion);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		result = $result;
		label |= Integer.MIN_VALUE;
		return RetrofitCoroutineExtensions.suspendAndThrow(null, this);
	}
}
