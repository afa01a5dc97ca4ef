/*
 * Reports a request's result as data, a success flag and an error; which method fires depends on
 * the request.
 */
package qrcode.nuevo;

public interface RequestCallback {
    void onSuccess(String data, boolean success, String error);
    void onFailure(String data, boolean success, String error);
}
