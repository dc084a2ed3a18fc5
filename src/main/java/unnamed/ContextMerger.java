/*
 * Combiner that folds one context element into an accumulated TaskContext. An element with the
 * same key is replaced rather than duplicated, and a ContinuationInterceptor ends up at the outer
 * end of the chain. INSTANCE is the shared instance.
 */
package unnamed;

public final class ContextMerger extends FunctionBase<TaskContext> implements Combiner<TaskContext, TaskContext.Element, TaskContext> {
   public static final ContextMerger INSTANCE;

   @Override
   public final TaskContext combine(TaskContext acc, TaskContext.Element element) {
      TaskContext result = element;
      Intrinsics.checkNotNullParameter(acc, "acc");
      Intrinsics.checkNotNullParameter(element, "element");
      // Removing the element's key first is what makes the new element replace the old one. If
      // nothing else remains, the element alone is the result.
      TaskContext remaining = acc.minusKey(element.getKey());
      if (remaining != EmptyCoroutineContext.INSTANCE) {
         // The interceptor is always kept as the outermost element
         ContinuationInterceptor interceptor = remaining.get(ContinuationInterceptor.Key);
         if (interceptor == null) {
            result = new CombinedContext(remaining, element);
         } else {
            TaskContext withoutInterceptor = remaining.minusKey(ContinuationInterceptor.Key);
            if (withoutInterceptor == EmptyCoroutineContext.INSTANCE) {
               // For example, if acc held only an interceptor, the result is
               // CombinedContext(element, interceptor).
               result = new CombinedContext(element, interceptor);
            } else {
               // The other elements come first, then the new element, and the interceptor is
               // wrapped around both.
               result = new CombinedContext(new CombinedContext(withoutInterceptor, element), interceptor);
            }
         }
      }

      return result;
   }

   static {
      INSTANCE = new ContextMerger();
   }

   public ContextMerger() {
      super(2);
   }
}
