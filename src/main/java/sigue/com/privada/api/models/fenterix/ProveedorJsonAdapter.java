/*
 * Converts a Proveedor, a required text descr and a required integer consec, to and from a JSON
 * object with Moshi. fromJson reads keys in any order, skips unknown ones and throws if either
 * property is null or absent. toJson writes descr and then consec.
 */
package sigue.com.privada.api.models.fenterix;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ProveedorJsonAdapter extends JsonAdapter<Proveedor> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<Integer> intAdapter;


  public ProveedorJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");

    // Index 0 is descr and index 1 is consec; fromJson branches on these positions.
    JsonReader.Options of = JsonReader.Options.of("descr", "consec");
    this.options = of;
    Class cls = String.class;
    Set set = EmptySet.INSTANCE;
    JsonAdapter<String> adapter = moshi.adapter(cls, set, "descr");

    this.stringAdapter = adapter;
    JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.TYPE, set, "consec");

    this.intAdapter = adapter2;
  }

  @Override public Proveedor fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");

    reader.beginObject();

    String str = null;
    Integer num = null;
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the table, which is
      // then skipped along with its value.
      int selectName = reader.selectName(this.options);
      if (selectName != -1) {
        if (selectName != 0) {
          if (selectName == 1) {
            Integer fromJson = this.intAdapter.fromJson(reader);
            if (fromJson == null) {
              RuntimeException unexpectedNull = Util.unexpectedNull("consec", "consec", reader);

              throw unexpectedNull;
            }
            num = fromJson;
          }
        } else {
          // A null descr fails at once; a repeated descr key overwrites the earlier value.
          String fromJson2 = this.stringAdapter.fromJson(reader);
          if (fromJson2 == null) {
            RuntimeException unexpectedNull2 = Util.unexpectedNull("descr", "descr", reader);

            throw unexpectedNull2;
          }
          str = fromJson2;
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // descr is checked before consec, so an empty object reports descr as the missing property.
    if (str == null) {
      RuntimeException missingProperty = Util.missingProperty("descr", "descr", reader);

      throw missingProperty;
    } else if (num != null) {
      return new Proveedor(str, num.intValue());
    } else {
      RuntimeException missingProperty2 = Util.missingProperty("consec", "consec", reader);

      throw missingProperty2;
    }
  }

  @Override public void toJson(JsonWriter writer, Proveedor proveedor) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null Proveedor throws instead of writing JSON null; wrap the adapter with nullSafe() to
    // allow it.
    if (proveedor != null) {
      writer.beginObject();
      writer.name("descr");
      this.stringAdapter.toJson(writer, proveedor.getDescr());

      writer.name("consec");
      this.intAdapter.toJson(writer, Integer.valueOf(proveedor.getConsec()));

      writer.endObject();
      return;
    }
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  /**
   * Produces "GeneratedJsonAdapter(Proveedor)", which is exactly 31 characters, the builder's
   * initial capacity.
   */
  @Override public String toString() {
    StringBuilder stringBuilder = new StringBuilder(31);

    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("Proveedor");
    stringBuilder.append(')');

    String sb = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }
}
