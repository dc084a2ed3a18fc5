/*
 * Dispatches calls made on a dynamic proxy: Object methods run against this handler, default
 * interface methods go through the MethodRouter, and every other method is resolved to a
 * ServiceMethod and invoked with its arguments.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ProxyInvocationHandler implements InvocationHandler {
  public final MethodResolver delegate;
  public final MethodRouter methodRouter;
  public final Class serviceClass;
  public final Object[] NO_ARGS;

  public ProxyInvocationHandler(MethodResolver delegate,
                                Class serviceClass) {
    this.delegate = delegate;
    this.serviceClass = serviceClass;
    this.methodRouter = MethodRouter.create();
    this.NO_ARGS = new Object[0];
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args)
      throws Throwable {
    if (method.getDeclaringClass() == Object.class) {
      return method.invoke(this, args);
    }

    if (methodRouter.isDefault(method)) {
      return methodRouter.invokeDefault(method, serviceClass,
          proxy, args);
    }

    // A no-argument call arrives with null args, so the shared empty array is passed instead.
    Object[] request = args == null ? NO_ARGS
        : args;
    ServiceMethod methodSub = delegate.resolve(method);
    return methodSub.invoke(request);
  }
}
