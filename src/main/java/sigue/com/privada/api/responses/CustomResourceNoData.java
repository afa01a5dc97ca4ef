/*
 * Receives a CustomCallbackNoData outcome: whether exito was 1, or an error message.
 */
package sigue.com.privada.api.responses;

public interface CustomResourceNoData {
   void onSuccess(boolean success);

   void onError(String str);
}
