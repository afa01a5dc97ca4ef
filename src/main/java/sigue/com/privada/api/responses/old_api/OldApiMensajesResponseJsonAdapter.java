/*
 * Converts OldApiMensajesResponse to and from a JSON object with seven keys: a required integer
 * exito, a required list of Mensaje, four optional integer counts and an optional msg. The
 * constructor resolves one adapter for each value type, and all four counts share a single
 * nullable int adapter. fromJson dispatches each key by its index in the name table, skips unknown
 * keys and checks the two required values only after the object closes. toJson writes all seven
 * keys in the same order as the table.
 */
package sigue.com.privada.api.responses.old_api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import sigue.com.privada.api.models.Mensaje;

public final class OldApiMensajesResponseJsonAdapter extends JsonAdapter<OldApiMensajesResponse> {
    /**
     * The switch in fromJson uses these positions: 0 exito, 1 list, 2 to 5 the counts, 6 msg;
     * inserting or reordering names shifts every case.
     */
    private final JsonReader.Options options;
    /**
     * Primitive int adapter used only for exito; the boxed value is unboxed when the response is
     * built.
     */
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<List<Mensaje>> listOfMensajeAdapter;
    /**
     * Boxed Integer adapter, so a count that is absent or JSON null ends up as null instead of
     * failing like exito.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public OldApiMensajesResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("exito", "DatosNotifTipoList", "totalleidosa", "totalnoleidosa", "totalleidosr", "totalnoleidosr", "msg");
        this.options = of;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "exito");
        this.intAdapter = intAdapter;
        JsonAdapter<List<Mensaje>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, Mensaje.class), EmptySet.INSTANCE, "DatosNotifTipoList");
        this.listOfMensajeAdapter = listAdapter;
        // Looked up once and reused for all four count keys, in both toJson and fromJson.
        JsonAdapter<Integer> nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "totalleidosa");
        this.nullableIntAdapter = nullableIntAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "msg");
        this.nullableStringAdapter = stringAdapter;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, OldApiMensajesResponse oldApiMensajesResponse) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null responses are refused; nullSafe() is the way to let a null value through.
        if (oldApiMensajesResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("exito");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(oldApiMensajesResponse.getExito()));
            jsonWriter.name("DatosNotifTipoList");
            this.listOfMensajeAdapter.toJson(jsonWriter, oldApiMensajesResponse.getDatosNotifTipoList());
            jsonWriter.name("totalleidosa");
            // Counts are passed as nullable Integers, so no unboxing happens and a null count does
            // not throw here.
            this.nullableIntAdapter.toJson(jsonWriter, oldApiMensajesResponse.getTotalleidosa());
            jsonWriter.name("totalnoleidosa");
            this.nullableIntAdapter.toJson(jsonWriter, oldApiMensajesResponse.getTotalnoleidosa());
            jsonWriter.name("totalleidosr");
            this.nullableIntAdapter.toJson(jsonWriter, oldApiMensajesResponse.getTotalleidosr());
            jsonWriter.name("totalnoleidosr");
            this.nullableIntAdapter.toJson(jsonWriter, oldApiMensajesResponse.getTotalnoleidosr());
            jsonWriter.name("msg");
            this.nullableStringAdapter.toJson(jsonWriter, oldApiMensajesResponse.getMsg());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public OldApiMensajesResponse fromJson(JsonReader jsonReader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer num = null;
        List<Mensaje> list = null;
        Integer totalleidosa = null;
        Integer totalnoleidosa = null;
        Integer totalleidosr = null;
        Integer totalnoleidosr = null;
        String str = null;
        // Keys may come in any order, and a repeated key keeps its last value.
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // Unlisted names are consumed with their values so the next hasNext and selectName
                // start at a key.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    num = this.intAdapter.fromJson(jsonReader);
                    // JSON null for exito is reported as an unexpected null at the reader's
                    // current path.
                    if (num == null) {
                        JsonDataException unexpectedExito = Util.unexpectedNull("exito", "exito", jsonReader);
                        throw unexpectedExito;
                    }
                    break;
                case 1:
                    list = this.listOfMensajeAdapter.fromJson(jsonReader);
                    // The list may be empty but not null.
                    if (list == null) {
                        JsonDataException unexpectedList = Util.unexpectedNull("DatosNotifTipoList", "DatosNotifTipoList", jsonReader);
                        throw unexpectedList;
                    }
                    break;
                // The four count cases and msg accept null without any check.
                case 2:
                    totalleidosa = this.nullableIntAdapter.fromJson(jsonReader);
                    break;
                case 3:
                    totalnoleidosa = this.nullableIntAdapter.fromJson(jsonReader);
                    break;
                case 4:
                    totalleidosr = this.nullableIntAdapter.fromJson(jsonReader);
                    break;
                case 5:
                    totalnoleidosr = this.nullableIntAdapter.fromJson(jsonReader);
                    break;
                case 6:
                    str = this.nullableStringAdapter.fromJson(jsonReader);
                    break;
            }
        }
        jsonReader.endObject();
        // Required values are checked in a fixed order: a body lacking both exito and
        // DatosNotifTipoList reports exito.
        if (num == null) {
            JsonDataException missingExito = Util.missingProperty("exito", "exito", jsonReader);
            throw missingExito;
        } else if (list != null) {
            // Argument order matches the constructor: exito, list, the four counts in table order,
            // then msg.
            return new OldApiMensajesResponse(num.intValue(), list, totalleidosa, totalnoleidosa, totalleidosr, totalnoleidosr, str);
        } else {
            JsonDataException missingList = Util.missingProperty("DatosNotifTipoList", "DatosNotifTipoList", jsonReader);
            throw missingList;
        }
    }

    @Override
    public String toString() {
        // 45 exceeds the 44 characters produced (21 + 22 + 1).
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter(");
        sb.append("OldApiMensajesResponse");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
