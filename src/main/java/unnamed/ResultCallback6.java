/*
 * Declares callbacks that set and dispose an InnerSubscriber listener and notify it of a value or
 * an error.
 */
package unnamed;

public interface ResultCallback6<T> {

    void setListener(InnerSubscriber<T> subscriber);

    void dispose();

    void notifySuccess(InnerSubscriber<T> subscriber, T value);

    void notifyError(InnerSubscriber<T> subscriber, Throwable throwable);

}
