/*
 * Adapts a Kotlin function to Handler.Callback. The function's Boolean result tells the Handler
 * whether the message was handled, and a null result fails the not-null check.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public final Function1<? super Message, Boolean> callback;

    public MessageCallback(Function1<? super Message, Boolean> function1) {
        this.callback = function1;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        Object result = this.callback.invoke(msg);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
        return (Boolean) result;
    }
}
