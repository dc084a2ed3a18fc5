/*
 * Builds a ContextScope from a TaskContext. A context with nothing under CoroutineJob.KEY is first
 * extended with a new job from JobFactory.createJob; a context that already has one is used as it
 * is.
 */
package unnamed;

public final class CoroutineContextKt {
	public static final CoroutineScope createScope(TaskContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      TaskContext scopeContext;
      // A context without a job gets a new one.
      if (context.get(CoroutineJob.KEY) == null) {
         scopeContext = context.plus(JobFactory.createJob(null, 1, null));
      } else {
         scopeContext = context;
      }

      return new ContextScope(scopeContext);
   }
}
