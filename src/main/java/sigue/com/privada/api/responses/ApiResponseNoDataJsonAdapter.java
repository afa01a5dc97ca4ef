/*
 * Converts a reply envelope that has only an int exito and a string error, for calls whose reply
 * carries no payload. Reading ignores unknown keys, data among them, requires exito and lets error
 * be null or absent. Writing emits both keys in order.
 */
package sigue.com.privada.api.responses;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.SetsKt;

public final class ApiResponseNoDataJsonAdapter extends JsonAdapter<ApiResponseNoData> {
   /**
    * Index 0 is exito and 1 is error, matching the case numbers in fromJson.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<Integer> intAdapter;
   private final JsonAdapter<String> nullableStringAdapter;

   public ApiResponseNoDataJsonAdapter(Moshi moshi) {
      String[] name = new String[]{"exito", "error"};
      this.options = JsonReader.Options.of(name);
      JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "exito");
      this.intAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "error");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public void toJson(JsonWriter writer, ApiResponseNoData value_) throws IOException {
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("exito");
      this.intAdapter.toJson(writer, Integer.valueOf(value_.getExito()));
      writer.name("error");
      this.nullableStringAdapter.toJson(writer, value_.getError());
      writer.endObject();
   }

   @Override
   public ApiResponseNoData fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // success is the boxed exito and stays null until that key is read; the int named error ends
      // up holding the exito value, and errorMessage holds the error text.
      Integer success = null;
      int error = 0;
      String errorMessage = null;
      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
            case -1:
               // A key outside the table, such as data, is consumed with its value and dropped.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               Object value = intAdapter.fromJson(reader);
               if (value == null) {
                  throw Util.unexpectedNull("exito", "exito", reader);
               }

               success = (Integer)value;
               break;
            case 1:
               // error may be null or absent; it is passed on as null.
               errorMessage = (String)nullableStringAdapter.fromJson(reader);
               break;
         }
      }

      reader.endObject();
      // A missing exito throws a JsonDataException; a reply {"exito":1} with no error key builds
      // ApiResponseNoData(1, null).
      if (success == null) {
         throw Util.missingProperty("exito", "exito", reader);
      } else {
         error = success;
         return new ApiResponseNoData(error, errorMessage);
      }
   }

   @Override
   public String toString() {
      int capacity = "GeneratedJsonAdapter(".length();
      StringBuilder builder = new StringBuilder(capacity + 30);
      builder.append("GeneratedJsonAdapter(ApiResponseNoData)");
      String result = builder.toString();
      return result;
   }
}
