/*
 * Routes screen commands and result values. Each navigation method builds one or two command
 * objects and hands them to the inherited addHandlers, while an Integer-keyed map of
 * ValueCallback2 delivers results. The public names the presenters call are thin aliases that
 * funnel into sendValue, sendPayload, sendEmpty or dispatch.
 */
package unnamed;

import java.util.HashMap;

public class MessageRouter extends RequestChain {


    public void sendValue(String stringId, Object object) {
        addHandlers(new ValueMessage(stringId, object));
    }

    public void sendText(String callTitle) {
        addHandlers(new NamedValue(callTitle));
    }

    public void sendTextOnly(String callRefId) {
        sendPayload(callRefId, null);
    }

    public void sendEmpty() {
        addHandlers(new NoOpHandler());
    }

    public void sendNullText() {
        // Both commands go in one addHandlers call, in the order given; sendNamed does the same
        // with the no-op command first.
        addHandlers(new NamedValue(null), new NoOpHandler());
    }

    public void registerHandler(Integer anInt, ValueCallback2 handler) {
        // Registering a second callback under the same key replaces the first, because this is a
        // plain HashMap.
        handlers.put(anInt, handler);
    }

    public void resetAndDispatch(Integer anInt, Object result) {
        // The empty command is sent before the result is dispatched. The boolean from dispatch is
        // dropped, so a missing handler goes unnoticed here.
        sendEmpty();
        dispatch(anInt, result);
    }

    public void sendNamed(String collisionMessage) {
        addHandlers(new NoOpHandler(), new NameMessage(collisionMessage));
    }

    /**
     * Returns false when no callback is registered for the key, and true after calling the one
     * found.
     */
    public boolean dispatch(Integer key, Object value) {
        ValueCallback2 found = handlers.get(key);
        if (found != null) {
            found.onValue(value);
            return true;
        } else return false;
    }

    public void unregisterHandler(Integer state) {
        handlers.remove(state);
    }

    public void sendPayload(String callRefId, Object payload) {
        addHandlers(new PayloadMessage(callRefId, payload));
    }

    public void sendSignal(String recordingFlag) {
        sendValue(recordingFlag, null);
    }

    // The names the presenters call these commands by.

    public void navigateTo(String screenKey) {
        sendSignal(screenKey);
    }

    public void openScreen(String screenKey) {
        sendSignal(screenKey);
    }

    public void goTo(String screenKey) {
        sendSignal(screenKey);
    }

    public void navigateWithArgument(String screenKey, Object data) {
        sendValue(screenKey, data);
    }

    public void showScreenWithArgs(String screenKey, Object data) {
        sendValue(screenKey, data);
    }

    public void replaceScreen(String screenKey) {
        sendTextOnly(screenKey);
    }

    public void replaceScreen(String screenKey, Object data) {
        sendPayload(screenKey, data);
    }

    public void exit() {
        sendEmpty();
    }

    public void goBack() {
        sendEmpty();
    }

    public void back() {
        sendEmpty();
    }

    public void closeScreen() {
        sendEmpty();
    }

    public void showMessage(String message) {
        addHandlers(new NameMessage(message));
    }

    public boolean navigateForResult(Integer resultCode, Object result) {
        return dispatch(resultCode, result);
    }

    public void exitWithResult(Integer resultCode, Object result) {
        resetAndDispatch(resultCode, result);
    }

    public HashMap<Integer, ValueCallback2> handlers = new HashMap<>();
}
