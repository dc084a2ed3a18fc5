/*
 * Singleton that exposes a MainComponent created lazily from ClientSessionProvider.INSTANCE. Each
 * call to getComponent goes through the shared lazy value.
 */
package unnamed;

public final class MainComponentHolder {

   public static final LazyValue lazyComponent$delegate;

   public final MainComponent getComponent() {
      LazyValue delegate = lazyComponent$delegate;
      return (MainComponent)delegate.getValue();
   }

   static {
      MainComponentHolder holder = new MainComponentHolder();
      instance = holder;
      lazyComponent$delegate = LazyFactory.lazy(ClientSessionProvider.INSTANCE);
   }

   public static final MainComponentHolder instance;


}
