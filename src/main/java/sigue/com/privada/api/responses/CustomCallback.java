/*
 * Adapts Retrofit's callback for an ApiResponse into a two-outcome CustomResource: the payload on
 * success, or else an error message that may be null.
 */
package sigue.com.privada.api.responses;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomCallback<T> implements Callback<ApiResponse<T>> {

   @Override
   public void onFailure(Call<ApiResponse<T>> call, Throwable throwable) {
      // Transport or conversion failures carry no server message, so null is reported.
      this.resource.onError(null);
   }

   @Override
   public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
      // Success needs a 2xx status, a parsed body and exito equal to 1; data is passed on as is
      // and may be null.
      if(response.isSuccessful() && response.body() != null && response.body().getExito() == 1) {
         ApiResponse<T> body = response.body();

         this.resource.onSuccess(body.getData());
      } else {
         // A parsed reply whose exito is not 1 carries its own "error" message.
         if (response.body() != null) {
            // The error text may itself be null when the reply had no error key.
            this.resource.onError(response.body().getError());
            return;
         }
         // The error body is expected to be JSON with an "error" message; anything else reports null.
         try {
            ResponseBody errorBody = response.errorBody();
            String message;
            if(errorBody != null) {
               // string() consumes the whole error body, so it can be read only once.
               String bodyText = errorBody.string();
               if(bodyText != null) {
                  message = bodyText;
                  // For an error body {"error":"x"} this reports x; a missing key or non-JSON text
                  // throws into the catch.
                  String errorText = (new JSONObject(message)).getString("error");
                  message = errorText;
                  this.resource.onError(message);
                  return;
               }
            }

            String emptyBody = "";
            String errorText = (new JSONObject(emptyBody)).getString("error");
            message = errorText;
            this.resource.onError(message);
         } catch (Exception e) {
            this.resource.onError(null);
         }

      }
   }

   public CustomCallback(CustomResource<T> resource) {
      super();
      this.resource = resource;
   }

   private final CustomResource<T> resource;

   public final CustomResource<T> getResource() {
      return this.resource;
   }
}
