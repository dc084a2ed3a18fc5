package unnamed;

/**
 * Receives either a result on success or a failure with no details.
 */
public interface ResultCallback2 {
    void onSuccess(ArrayCallback result);
    void onFailure();
}
