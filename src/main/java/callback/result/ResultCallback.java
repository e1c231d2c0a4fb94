/*
 * Callback that receives a result as an integer code and a message string.
 */
package callback.result;

public interface ResultCallback {
    void onResult(int code, String message);
}
