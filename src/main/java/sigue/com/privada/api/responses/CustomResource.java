/*
 * Receives the outcome of a CustomCallback: the payload or an error message.
 */
package sigue.com.privada.api.responses;

public interface CustomResource<T> {
   void onSuccess(T obj);

   void onError(String str);
}
