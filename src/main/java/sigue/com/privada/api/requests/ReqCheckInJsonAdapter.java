/*
 * Converts ReqCheckIn values to and from a JSON object with eight keys: three are read and written
 * as ints and five as strings. The constructor builds the key table and asks Moshi for one int
 * adapter and one String adapter, and both methods send every field through those two. Writing
 * emits the keys in a fixed order. Reading accepts them in any order and skips unknown keys, and
 * it builds the object only after every key has been seen with a non-null value.
 */
package sigue.com.privada.api.requests;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.SetsKt;

public final class ReqCheckInJsonAdapter extends JsonAdapter<ReqCheckIn> {

   /**
    * Key table in the same order as the case numbers in fromJson; selectName returns the index of
    * the matching key, so reordering the names would swap fields.
    */
   public final JsonReader.Options options;

   /**
    * Shared by all five string fields; fromJson still turns a null from it into an error.
    */
   public final JsonAdapter<String> nullableStringAdapter;

   /**
    * Adapter for the primitive int type, shared by idFraccionamiento, idVivienda and plataforma.
    */
   public final JsonAdapter<Integer> intAdapter;

   public ReqCheckInJsonAdapter(Moshi moshi) {
      super();
      String[] names = new String[]{"idFraccionamiento", "idVivienda", "serieCel", "token", "versionApp", "versionOs", "plataforma", "lang"};
      options = JsonReader.Options.of(names);
      Class type = Integer.TYPE;
      // The last argument is only a hint Moshi uses in lookup error messages; this one adapter is
      // reused for all three int fields.
      JsonAdapter adapter = moshi.adapter(type, SetsKt.emptySet(), "idFraccionamiento");
      intAdapter = adapter;
      Class stringType = String.class;
      JsonAdapter stringAdapter = moshi.adapter(stringType, SetsKt.emptySet(), "serieCel");
      nullableStringAdapter = stringAdapter;
   }

   @Override
   public void toJson(JsonWriter writer, ReqCheckIn value_) throws IOException {
      // Fails before any output is written, so a null root never leaves a half-open object in the
      // writer.
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      // Keys are written in the same order as the names table, each through the adapter for its
      // type.
      writer.name("idFraccionamiento");
      JsonAdapter adapter = intAdapter;
      Integer intValue = value_.getIdFraccionamiento();
      adapter.toJson(writer, intValue);
      writer.name("idVivienda");
      adapter = intAdapter;
      intValue = value_.getIdVivienda();
      adapter.toJson(writer, intValue);
      writer.name("serieCel");
      adapter = nullableStringAdapter;
      String stringValue = value_.getSerieCel();
      adapter.toJson(writer, stringValue);
      writer.name("token");
      adapter = nullableStringAdapter;
      stringValue = value_.getToken();
      adapter.toJson(writer, stringValue);
      writer.name("versionApp");
      adapter = nullableStringAdapter;
      stringValue = value_.getVersionApp();
      adapter.toJson(writer, stringValue);
      writer.name("versionOs");
      adapter = nullableStringAdapter;
      stringValue = value_.getVersionOs();
      adapter.toJson(writer, stringValue);
      writer.name("plataforma");
      Object anyAdapter = intAdapter;
      Integer plataforma = value_.getPlataforma();
      ((JsonAdapter) anyAdapter).toJson(writer, plataforma);
      writer.name("lang");
      anyAdapter = nullableStringAdapter;
      stringValue = value_.getLang();
      ((JsonAdapter) anyAdapter).toJson(writer, stringValue);
      writer.endObject();
   }

   @Override
   public String toString() {
      // Returns the same fixed label on every call; the builder is only sized from the prefix
      // length plus a margin.
      int capacity = "GeneratedJsonAdapter(".length();
      StringBuilder builder = new StringBuilder(capacity + 24);
      builder.append("GeneratedJsonAdapter(ReqCheckIn)");
      String result = builder.toString();
      return result;
   }
   
   @Override
   public ReqCheckIn fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Each field starts null so that, after the loop, null means the key never appeared in the
      // input.
      Integer idFraccionamiento = null;
      Integer idVivienda = null;
      String serieCel = null;
      String token = null;
      String versionApp = null;
      String versionOs = null;
      Integer plataforma = null;
      String lang = null;

      // The outer loop runs once: after the inner loop drains the object, the code below either
      // throws or returns.
      while(true) {
         while(reader.hasNext()) {
            // -1 means the key is not in the table, so its name and value are consumed and
            // dropped; a repeated known key overwrites the earlier value.
            switch(reader.selectName(options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
              Object value = intAdapter.fromJson(reader);
              // A JSON null fails right away with a JsonDataException naming the property and the
              // reader's path, rather than being mistaken later for a missing key.
              if (value == null) {
                 throw Util.unexpectedNull("idFraccionamiento", "idFraccionamiento", reader);
              }

              idFraccionamiento = (Integer)value;
              break;
            case 1:
               value = intAdapter.fromJson(reader);
               if (value == null) {
                  throw Util.unexpectedNull("idVivienda", "idVivienda", reader);
               }

               idVivienda = (Integer)value;
               break;
            case 2:
               value = nullableStringAdapter.fromJson(reader);
               if (value == null) {
                  throw Util.unexpectedNull("serieCel", "serieCel", reader);
               }

               serieCel = (String)value;
               break;
            case 3:
               value = nullableStringAdapter.fromJson(reader);
               if (value == null) {
                  throw Util.unexpectedNull("token", "token", reader);
               }

               token = (String)value;
               break;
            case 4:
               value = nullableStringAdapter.fromJson(reader);
               if (value == null) {
                  throw Util.unexpectedNull("versionApp", "versionApp", reader);
               }

               versionApp = (String)value;
               break;
            case 5:
               value = nullableStringAdapter.fromJson(reader);
               if (value == null) {
                  throw Util.unexpectedNull("versionOs", "versionOs", reader);
               }

               versionOs = (String)value;
               break;
            case 6:
               value = intAdapter.fromJson(reader);
               if (value == null) {
                  throw Util.unexpectedNull("plataforma", "plataforma", reader);
               }

               plataforma = (Integer)value;
               break;
            case 7:
               value = nullableStringAdapter.fromJson(reader);
               if (value == null) {
                  throw Util.unexpectedNull("lang", "lang", reader);
               }

               lang = (String)value;
               break;
            }
         }

         reader.endObject();
         // Checks run in field order, so when several keys are missing the error names the first
         // in this order, for example idVivienda before token.
         if (idFraccionamiento == null) {
            throw Util.missingProperty("idFraccionamiento", "idFraccionamiento", reader);
         }

         if (idVivienda == null) {
            throw Util.missingProperty("idVivienda", "idVivienda", reader);
         }

         if (serieCel == null) {
            throw Util.missingProperty("serieCel", "serieCel", reader);
         }

         if (token == null) {
            throw Util.missingProperty("token", "token", reader);
         }

         if (versionApp == null) {
            throw Util.missingProperty("versionApp", "versionApp", reader);
         }

         if (versionOs == null) {
            throw Util.missingProperty("versionOs", "versionOs", reader);
         }

         if (plataforma == null) {
            throw Util.missingProperty("plataforma", "plataforma", reader);
         }

         if (lang == null) {
            throw Util.missingProperty("lang", "lang", reader);
         }

         // Reached only when all eight locals are non-null, so the constructor never receives a
         // null.
         return new ReqCheckIn(idFraccionamiento, idVivienda, serieCel, token, versionApp, versionOs, plataforma, lang);
      }
   }
}
