package unnamed;

import java.io.IOException;

/**
 * A {@link Sink} which forwards calls to another. Useful for subclasses which wish to decorate a
 * sink with more functionality.
 */
public abstract class ForwardingSink implements Sink {
   public final Sink delegate;

   public ForwardingSink(Sink delegate) {
      // Rejected in the constructor so that every forwarded call can use the delegate without a
      // null check.
      if (delegate == null) {
         throw new IllegalArgumentException("delegate == null");
      } else {
         this.delegate = delegate;
      }
   }

   @Override
   public void close() throws IOException {
      this.delegate.close();
   }

   @Override
   public void flush() throws IOException {
      this.delegate.flush();
   }

   /**
    * Forwards unchanged; subclasses that override this must still pass the bytes on, or they never
    * reach the delegate.
    */
   @Override
   public void write(Buffer2 source, long byteCount) throws IOException {
      this.delegate.write(source, byteCount);
   }

   @Override
   public Timeout timeout() {
      return this.delegate.timeout();
   }

   @Override
   public String toString() {
      // Uses the runtime subclass name, so nested wrappers print as "Outer(Inner(...))".
      String name = this.getClass().getSimpleName();
      return name + "(" + this.delegate.toString() + ")";
   }
}
