/*
 * Adapts Retrofit's callback for an ApiResponseNoData into a CustomResourceNoData, turning a
 * parsed reply into a boolean and any other outcome into an error message that may be null.
 */
package sigue.com.privada.api.responses;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomCallbackNoData implements Callback<ApiResponseNoData> {

   @Override
   public void onFailure(Call<ApiResponseNoData> call, Throwable throwable) {
      // Failures without a server reply report null.
      this.resource.onError(null);
   }

   @Override
   public void onResponse(Call<ApiResponseNoData> call, Response<ApiResponseNoData> response) {
      // exito does not choose the branch here: any 2xx reply with a body reaches onSuccess, true
      // only when exito is 1, so exito 0 gives onSuccess(false) and the body's error text is not
      // used.
      if(response.isSuccessful() && response.body() != null) {
         ApiResponseNoData body = response.body();

         this.resource.onSuccess(body.getExito() == 1);
      } else {
         // The error body is expected to be JSON with an "error" message; anything else reports null.
         try {
            ResponseBody errorBody = response.errorBody();
            String message;
            if(errorBody != null) {
               String bodyText = errorBody.string();
               if(bodyText != null) {
                  message = bodyText;
                  // For {"error":"x"} this reports x; a body without that key, or one not in JSON
                  // form, lands in the catch.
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

   public CustomCallbackNoData(CustomResourceNoData resource) {
      super();
      this.resource = resource;
   }

   private final CustomResourceNoData resource;

   public final CustomResourceNoData getResource() {
      return this.resource;
   }
}
