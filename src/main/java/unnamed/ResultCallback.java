/*
 * Callback interface that receives a single ResultData when a result is ready.
 */
package unnamed;

public interface ResultCallback {
    void onResult(ResultData resultData);

}
