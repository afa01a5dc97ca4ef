/*
 * Converts a NuevoCodigoResponse to and from a JSON object with Moshi. The constructor looks up
 * one Moshi adapter per value type and builds the key table. fromJson matches each key against
 * that table, sends the value to the adapter for its type and keeps it in a local variable. It
 * then checks that seven required properties were present before calling the 25-argument
 * constructor. toJson does the reverse, writing all 25 keys in the same fixed order from the
 * object's getters.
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

public final class NuevoCodigoResponseJsonAdapter extends JsonAdapter<NuevoCodigoResponse> {
  /**
   * Key table for selectName; a key's position here is the case number fromJson switches on, so
   * reordering or inserting a key shifts every case below it.
   */
  private final JsonReader.Options options;

  /**
   * One primitive-int adapter serves the three required integer keys: id, idFraccionamiento and
   * idVivienda.
   */
  private final JsonAdapter<Integer> intAdapter;

  private final JsonAdapter<NuevoCodigoResponse.TipoAcceso> tipoAccesoAdapter;

  private final JsonAdapter<NuevoCodigoResponse.TipoVisita> tipoVisitaAdapter;

  /**
   * Shared by the twelve optional text keys, from nombre through codigo, so any of them may be
   * null or absent.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Boxed-Integer adapter shared by the six optional numeric keys: claveProveedor, horasCaptura,
   * horaIni, horaFin, idModelo and idColor.
   */
  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<NuevoCodigoResponse.TipoVigencia> tipoVigenciaAdapter;

  private final JsonAdapter<NuevoCodigoResponse.TipoCodigo> tipoCodigoAdapter;


  public NuevoCodigoResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");

    // The 25 names are in the same order as the constructor's parameters and the keys toJson
    // writes; id is index 0 and idColor is index 24.
    JsonReader.Options of = JsonReader.Options.of("id", "idFraccionamiento", "idVivienda", "tipoAcceso", "tipoVisita", "nombre", "paterno", "materno", "marca", "modelo", "color", "placa", "fechaCreacion", "claveProveedor",
        "tipoVigencia", "fechaExpiracion", "horasCaptura", "fechaIni", "fechaFin", "horaIni", "horaFin", "tipoCodigo", "codigo", "idModelo", "idColor");
    this.options = of;
    // Integer.TYPE is the primitive int class, which selects Moshi's non-nullable int adapter
    // rather than the boxed one used for the optional numbers.
    Class cls = Integer.TYPE;
    // An empty annotation set means the lookups ask for plain adapters with no qualifier
    // annotations; the trailing string on each call only names the property in Moshi's lookup
    // errors.
    Set set = EmptySet.INSTANCE;
    JsonAdapter<Integer> adapter = moshi.adapter(cls, set, "id");

    this.intAdapter = adapter;
    JsonAdapter<NuevoCodigoResponse.TipoAcceso> adapter2 = moshi.adapter(NuevoCodigoResponse.TipoAcceso.class, set, "tipoAcceso");

    this.tipoAccesoAdapter = adapter2;
    JsonAdapter<NuevoCodigoResponse.TipoVisita> adapter3 = moshi.adapter(NuevoCodigoResponse.TipoVisita.class, set, "tipoVisita");

    this.tipoVisitaAdapter = adapter3;
    JsonAdapter<String> adapter4 = moshi.adapter(String.class, set, "nombre");

    this.nullableStringAdapter = adapter4;
    JsonAdapter<Integer> adapter5 = moshi.adapter(Integer.class, set, "claveProveedor");

    this.nullableIntAdapter = adapter5;
    JsonAdapter<NuevoCodigoResponse.TipoVigencia> adapter6 = moshi.adapter(NuevoCodigoResponse.TipoVigencia.class, set, "tipoVigencia");

    this.tipoVigenciaAdapter = adapter6;
    JsonAdapter<NuevoCodigoResponse.TipoCodigo> adapter7 = moshi.adapter(NuevoCodigoResponse.TipoCodigo.class, set, "tipoCodigo");

    this.tipoCodigoAdapter = adapter7;
  }

  @Override public NuevoCodigoResponse fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");

    reader.beginObject();

    // A local still null after the loop means the key never appeared; for required keys this is
    // how the checks after endObject detect a missing property.
    Integer num = null;
    Integer num2 = null;
    Integer num3 = null;
    NuevoCodigoResponse.TipoAcceso tipoAcceso = null;
    NuevoCodigoResponse.TipoVisita tipoVisita = null;
    String str = null;
    String str2 = null;
    String str3 = null;
    String str4 = null;
    String str5 = null;
    String str6 = null;
    String str7 = null;
    String str8 = null;
    Integer num4 = null;
    NuevoCodigoResponse.TipoVigencia tipoVigencia = null;
    String str9 = null;
    Integer num5 = null;
    String str10 = null;
    String str11 = null;
    Integer num6 = null;
    Integer num7 = null;
    NuevoCodigoResponse.TipoCodigo tipoCodigo = null;
    String str12 = null;
    Integer num8 = null;
    Integer num9 = null;
    // If a key repeats, each occurrence overwrites the previous value, so the last one in the
    // object wins.
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // Unknown keys are skipped, name and value, so extra server fields do not break parsing.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          Integer fromJson = this.intAdapter.fromJson(reader);
          // A required key that is present but decodes to null fails immediately with its name and
          // the reader's path, instead of waiting for the missing-property checks.
          if (fromJson == null) {
            RuntimeException unexpectedNull = Util.unexpectedNull("id", "id", reader);

            throw unexpectedNull;
          }
          num = fromJson;
          break;
        case 1:
          Integer fromJson2 = this.intAdapter.fromJson(reader);
          if (fromJson2 == null) {
            RuntimeException unexpectedNull2 = Util.unexpectedNull("idFraccionamiento", "idFraccionamiento", reader);

            throw unexpectedNull2;
          }
          num2 = fromJson2;
          break;
        case 2:
          Integer fromJson3 = this.intAdapter.fromJson(reader);
          if (fromJson3 == null) {
            RuntimeException unexpectedNull3 = Util.unexpectedNull("idVivienda", "idVivienda", reader);

            throw unexpectedNull3;
          }
          num3 = fromJson3;
          break;
        case 3:
          NuevoCodigoResponse.TipoAcceso fromJson4 = this.tipoAccesoAdapter.fromJson(reader);
          if (fromJson4 == null) {
            RuntimeException unexpectedNull4 = Util.unexpectedNull("tipoAcceso", "tipoAcceso", reader);

            throw unexpectedNull4;
          }
          tipoAcceso = fromJson4;
          break;
        case 4:
          NuevoCodigoResponse.TipoVisita fromJson5 = this.tipoVisitaAdapter.fromJson(reader);
          if (fromJson5 == null) {
            RuntimeException unexpectedNull5 = Util.unexpectedNull("tipoVisita", "tipoVisita", reader);

            throw unexpectedNull5;
          }
          tipoVisita = fromJson5;
          break;
        case 5:
          // Optional keys take whatever the nullable adapter returns, so an explicit JSON null and
          // an absent key both leave the field null.
          str = this.nullableStringAdapter.fromJson(reader);
          break;
        case 6:
          str2 = this.nullableStringAdapter.fromJson(reader);
          break;
        case 7:
          str3 = this.nullableStringAdapter.fromJson(reader);
          break;
        case 8:
          str4 = this.nullableStringAdapter.fromJson(reader);
          break;
        case 9:
          str5 = this.nullableStringAdapter.fromJson(reader);
          break;
        case 10:
          str6 = this.nullableStringAdapter.fromJson(reader);
          break;
        case 11:
          str7 = this.nullableStringAdapter.fromJson(reader);
          break;
        case 12:
          str8 = this.nullableStringAdapter.fromJson(reader);
          break;
        case 13:
          num4 = this.nullableIntAdapter.fromJson(reader);
          break;
        case 14:
          NuevoCodigoResponse.TipoVigencia fromJson6 = this.tipoVigenciaAdapter.fromJson(reader);
          if (fromJson6 == null) {
            RuntimeException unexpectedNull6 = Util.unexpectedNull("tipoVigencia", "tipoVigencia", reader);

            throw unexpectedNull6;
          }
          tipoVigencia = fromJson6;
          break;
        case 15:
          str9 = this.nullableStringAdapter.fromJson(reader);
          break;
        case 16:
          num5 = this.nullableIntAdapter.fromJson(reader);
          break;
        case 17:
          str10 = this.nullableStringAdapter.fromJson(reader);
          break;
        case 18:
          str11 = this.nullableStringAdapter.fromJson(reader);
          break;
        case 19:
          num6 = this.nullableIntAdapter.fromJson(reader);
          break;
        case 20:
          num7 = this.nullableIntAdapter.fromJson(reader);
          break;
        case 21:
          NuevoCodigoResponse.TipoCodigo fromJson7 = this.tipoCodigoAdapter.fromJson(reader);
          if (fromJson7 == null) {
            RuntimeException unexpectedNull7 = Util.unexpectedNull("tipoCodigo", "tipoCodigo", reader);

            throw unexpectedNull7;
          }
          tipoCodigo = fromJson7;
          break;
        case 22:
          str12 = this.nullableStringAdapter.fromJson(reader);
          break;
        case 23:
          num8 = this.nullableIntAdapter.fromJson(reader);
          break;
        case 24:
          num9 = this.nullableIntAdapter.fromJson(reader);
          break;
      }
    }
    // endObject consumes the closing brace before validation, so the reader's position in any
    // error points just past this object.
    reader.endObject();
    // Required properties are checked in a fixed order (id, idFraccionamiento, idVivienda,
    // tipoAcceso, tipoVisita, tipoVigencia, tipoCodigo). Only the first missing one is reported;
    // for example, an object lacking both idVivienda and tipoCodigo fails on idVivienda.
    if (num == null) {
      RuntimeException missingProperty = Util.missingProperty("id", "id", reader);

      throw missingProperty;
    } else if (num2 == null) {
      RuntimeException missingProperty2 = Util.missingProperty("idFraccionamiento", "idFraccionamiento", reader);

      throw missingProperty2;
    } else if (num3 == null) {
      RuntimeException missingProperty3 = Util.missingProperty("idVivienda", "idVivienda", reader);

      throw missingProperty3;
    } else if (tipoAcceso == null) {
      RuntimeException missingProperty4 = Util.missingProperty("tipoAcceso", "tipoAcceso", reader);

      throw missingProperty4;
    } else if (tipoVisita == null) {
      RuntimeException missingProperty5 = Util.missingProperty("tipoVisita", "tipoVisita", reader);

      throw missingProperty5;
    } else if (tipoVigencia == null) {
      RuntimeException missingProperty6 = Util.missingProperty("tipoVigencia", "tipoVigencia", reader);

      throw missingProperty6;
    } else if (tipoCodigo == null) {
      RuntimeException missingProperty7 = Util.missingProperty("tipoCodigo", "tipoCodigo", reader);

      throw missingProperty7;
    } else {
      // Unboxing the three ids is safe here because each branch above has already thrown if any of
      // them were null.
      return new NuevoCodigoResponse(num.intValue(), num2.intValue(), num3.intValue(), tipoAcceso, tipoVisita, str, str2, str3, str4, str5, str6, str7, str8, num4, tipoVigencia, str9, num5, str10, str11, num6, num7, tipoCodigo, str12, num8, num9);
    }
  }

  /**
   * Writes every property in key-table order, boxing the primitive ids for the shared int adapter.
   */
  @Override public void toJson(JsonWriter writer, NuevoCodigoResponse nuevoCodigoResponse) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null response is rejected rather than written as JSON null; callers that need that must
    // wrap this adapter with nullSafe().
    if (nuevoCodigoResponse != null) {
      writer.beginObject();
      writer.name("id");
      this.intAdapter.toJson(writer, Integer.valueOf(nuevoCodigoResponse.getId()));

      writer.name("idFraccionamiento");
      this.intAdapter.toJson(writer, Integer.valueOf(nuevoCodigoResponse.getIdFraccionamiento()));

      writer.name("idVivienda");
      this.intAdapter.toJson(writer, Integer.valueOf(nuevoCodigoResponse.getIdVivienda()));

      writer.name("tipoAcceso");
      this.tipoAccesoAdapter.toJson(writer, nuevoCodigoResponse.getTipoAcceso());

      writer.name("tipoVisita");
      this.tipoVisitaAdapter.toJson(writer, nuevoCodigoResponse.getTipoVisita());

      writer.name("nombre");
      // Optional values go through the nullable adapter, which writes a JSON null; Moshi's writer
      // drops such a name unless serializeNulls is enabled.
      this.nullableStringAdapter.toJson(writer, nuevoCodigoResponse.getNombre());

      writer.name("paterno");
      this.nullableStringAdapter.toJson(writer, nuevoCodigoResponse.getPaterno());

      writer.name("materno");
      this.nullableStringAdapter.toJson(writer, nuevoCodigoResponse.getMaterno());

      writer.name("marca");
      this.nullableStringAdapter.toJson(writer, nuevoCodigoResponse.getMarca());

      writer.name("modelo");
      this.nullableStringAdapter.toJson(writer, nuevoCodigoResponse.getModelo());

      writer.name("color");
      this.nullableStringAdapter.toJson(writer, nuevoCodigoResponse.getColor());

      writer.name("placa");
      this.nullableStringAdapter.toJson(writer, nuevoCodigoResponse.getPlaca());

      writer.name("fechaCreacion");
      this.nullableStringAdapter.toJson(writer, nuevoCodigoResponse.getFechaCreacion());

      writer.name("claveProveedor");
      this.nullableIntAdapter.toJson(writer, nuevoCodigoResponse.getClaveProveedor());

      writer.name("tipoVigencia");
      this.tipoVigenciaAdapter.toJson(writer, nuevoCodigoResponse.getTipoVigencia());

      writer.name("fechaExpiracion");
      this.nullableStringAdapter.toJson(writer, nuevoCodigoResponse.getFechaExpiracion());

      writer.name("horasCaptura");
      this.nullableIntAdapter.toJson(writer, nuevoCodigoResponse.getHorasCaptura());

      writer.name("fechaIni");
      this.nullableStringAdapter.toJson(writer, nuevoCodigoResponse.getFechaIni());

      writer.name("fechaFin");
      this.nullableStringAdapter.toJson(writer, nuevoCodigoResponse.getFechaFin());

      writer.name("horaIni");
      this.nullableIntAdapter.toJson(writer, nuevoCodigoResponse.getHoraIni());

      writer.name("horaFin");
      this.nullableIntAdapter.toJson(writer, nuevoCodigoResponse.getHoraFin());

      writer.name("tipoCodigo");
      this.tipoCodigoAdapter.toJson(writer, nuevoCodigoResponse.getTipoCodigo());

      writer.name("codigo");
      this.nullableStringAdapter.toJson(writer, nuevoCodigoResponse.getCodigo());

      writer.name("idModelo");
      this.nullableIntAdapter.toJson(writer, nuevoCodigoResponse.getIdModelo());

      writer.name("idColor");
      this.nullableIntAdapter.toJson(writer, nuevoCodigoResponse.getIdColor());

      writer.endObject();
      return;
    }
    // Reached only when the response passed in was null.
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  /**
   * Produces "GeneratedJsonAdapter(NuevoCodigoResponse)"; the builder capacity is only an initial
   * size and grows if needed.
   */
  @Override public String toString() {
    StringBuilder stringBuilder = new StringBuilder(39);

    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("NuevoCodigoResponse");
    stringBuilder.append(')');

    String sb = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }
}
