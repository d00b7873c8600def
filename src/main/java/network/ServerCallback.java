package network;

/**
 * Answer of a call to the app's backend: the response body on success, the error text otherwise.
 */
public interface ServerCallback {
    void onSuccess(String result);

    void onError(String error);
}
