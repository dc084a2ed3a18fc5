/*
 * Singleton empty TaskContext. It holds no elements, so fold returns the initial value, get
 * returns null, minusKey returns itself, and plus returns the other context unchanged.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements TaskContext, Serializable {
   public static final long serialVersionUID = 0L;
   public static final EmptyCoroutineContext INSTANCE;

   static {
      INSTANCE = new EmptyCoroutineContext();
   }

   /**
    * Deserialization yields INSTANCE, so identity comparisons such as those in ContextMerger hold
    * for deserialized contexts too.
    */
   private final Object readResolve() {
      return INSTANCE;
   }

   @Override
   public <R> R fold(R initial, Combiner<? super R, ? super TaskContext.Element, ? extends R> operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      return initial;
   }

   @Override
   public <E extends TaskContext.Element> E get(TaskContext.ContextKey<E> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   /**
    * Every empty context has the same hash, 0.
    */
   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   public TaskContext minusKey(TaskContext.ContextKey<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   @Override
   public TaskContext plus(TaskContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return context;
   }

   @Override
   public String toString() {
      return "EmptyCoroutineContext";
   }
}
