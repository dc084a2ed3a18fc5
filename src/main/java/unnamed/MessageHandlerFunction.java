/*
 * Function reference bound to a MainThreadMessageHandler that it holds as the receiver. The name
 * and signature strings describe handleMessageOnMainThread, which takes a Message and returns a
 * boolean, to Kotlin reflection. A call to invoke runs mainCallback for that receiver.
 */
package unnamed;

import android.os.Message;

public final class MessageHandlerFunction extends FunctionReference implements Function1 {
    public MessageHandlerFunction(MainThreadMessageHandler handler) {
        super(1, (Object) handler);
    }

    @Override
    public final String getName() {
        return "handleMessageOnMainThread";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(MainThreadMessageHandler.class);
    }

    @Override
    public final String getSignature() {
        return "handleMessageOnMainThread(Landroid/os/Message;)Z";
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Message) obj);
    }

    public final boolean invoke(Message p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // The receiver is the handler passed to the constructor, cast back to its type.
        return MainThreadMessageHandler.mainCallback((MainThreadMessageHandler) this.receiver, p1);
    }
}
