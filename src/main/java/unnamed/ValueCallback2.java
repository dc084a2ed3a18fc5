/*
 * Callback receiving one untyped value, which the receiver must cast itself.
 */
package unnamed;

public interface ValueCallback2
{
    void onValue(Object value);
}
