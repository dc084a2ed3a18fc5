/*
 * Handles calls on a reflective proxy for a callback whose data type is known only as a Class.
 * When onDeferredAppLinkDataFetched arrives with data, it calls getArgumentBundle on that data,
 * reads the native app-link URL string from the bundle and passes it to the listener. Every other
 * call passes null to the listener.
 */
package unnamed;

import android.os.Bundle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class AppLinkInvocationHandler implements InvocationHandler {
   public final Class targetClass;
   public final DeferredAppLinkFetcher.AppLinkListener listener;

   @Override
   public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      // A method with another name, or a null first argument, goes to the null branch, so a
      // non-null listener hears exactly once per proxied call.
      if (method.getName().equals("onDeferredAppLinkDataFetched") && args[0] != null) {
         Object appLinkData = this.targetClass.cast(args[0]);
         // getArgumentBundle is looked up by name on targetClass and invoked reflectively. If the
         // method is missing, NoSuchMethodException propagates out of invoke.
         Bundle bundle = (Bundle)Bundle.class.cast(this.targetClass.getMethod("getArgumentBundle").invoke(appLinkData));
         Object url = bundle != null ? bundle.getString("com.facebook.platform.APPLINK_NATIVE_URL") : null;
         if (this.listener != null) {
            this.listener.onUrlReceived((String)url);
         }
      } else if (this.listener != null) {
         this.listener.onUrlReceived((String)null);
      }

      return null;
   }

   public AppLinkInvocationHandler(Class targetClass, DeferredAppLinkFetcher.AppLinkListener listener) {
      this.targetClass = targetClass;
      this.listener = listener;
   }
}
