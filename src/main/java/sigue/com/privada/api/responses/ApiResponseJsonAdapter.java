/*
 * Converts a generic reply envelope with an int exito, a string error and a data payload of type
 * T; Moshi supplies the payload adapter from the single type argument given to the constructor. On
 * reading, error and data may be null or absent while exito is mandatory, and unknown keys are
 * skipped. Writing emits the three keys in a fixed order.
 */
package sigue.com.privada.api.responses;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Objects;

import kotlin.collections.SetsKt;

public final class ApiResponseJsonAdapter<T> extends JsonAdapter<ApiResponse<T>> {
   private final JsonReader.Options options;
   private final JsonAdapter<Integer> intAdapter;
   private final JsonAdapter<String> nullableStringAdapter;
   /**
    * Adapter for the payload type, resolved from the constructor's single type argument.
    */
   private final JsonAdapter<T> tNullableAnyAdapter;

   public ApiResponseJsonAdapter(Moshi moshi, Type[] types) {
      // Moshi passes one Type per type parameter; for ApiResponse<List<X>> the array holds just
      // List<X>, so any other count cannot be mapped onto T.
      if (!(types.length == 1)) {
         String message = "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.length;
         throw new IllegalArgumentException(message.toString());
      } else {
         String[] names = new String[]{"exito", "error", "data"};
         this.options = JsonReader.Options.of(names);
         JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "exito");
         this.intAdapter = adapter;
         adapter = moshi.adapter(String.class, SetsKt.emptySet(), "error");
         this.nullableStringAdapter = adapter;
         Type dataType = types[0];
         adapter = moshi.adapter(dataType, SetsKt.emptySet(), "data");
         this.tNullableAnyAdapter = adapter;
      }
   }

   @Override
   public void toJson(JsonWriter writer, ApiResponse<T> value_) throws IOException {
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("exito");
      // exito is boxed to pass through the Integer-typed adapter.
      this.intAdapter.toJson(writer, Integer.valueOf(value_.getExito()));
      writer.name("error");
      this.nullableStringAdapter.toJson(writer, value_.getError());
      writer.name("data");
      this.tNullableAnyAdapter.toJson(writer, value_.getData());
      writer.endObject();
   }

   @Override
   public ApiResponse<T> fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // intNumberRead tracks presence: it stays null until an exito key is read, while error and
      // data simply stay null when their keys are absent.
      Integer intNumberRead = null;
      int success = 0;
      String error = null;
      T data = null;
      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               Object value = intAdapter.fromJson(reader);
               if (value == null) {
                  throw Util.unexpectedNull("exito", "exito", reader);
               }

               intNumberRead = (Integer)value;
               break;
            case 1:
               // No null check here: a null or missing error is allowed and reaches ApiResponse as
               // null.
               error = (String)nullableStringAdapter.fromJson(reader);
               break;
            case 2:
               // data may be null or absent, as in a reply whose exito is not 1.
               data = (T)tNullableAnyAdapter.fromJson(reader);
               break;
         }
      }

      reader.endObject();
      // exito is required.
      if (intNumberRead == null) {
         throw Util.missingProperty("exito", "exito", reader);
      } else {
         // Any integer is accepted here; callers such as CustomCallback decide what the value 1
         // means.
         success = intNumberRead;
         return new ApiResponse<T>(success, error, data);
      }
   }

   @Override
   public String toString() {
      // Returns a fixed label that does not name the payload type.
      int capacity = "GeneratedJsonAdapter(".length();
      StringBuilder builder = new StringBuilder(capacity + 24);
      builder.append("GeneratedJsonAdapter(ApiResponse)");
      String result = builder.toString();
      return result;
   }
}
