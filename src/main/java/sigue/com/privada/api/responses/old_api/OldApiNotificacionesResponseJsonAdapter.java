/*
 * Converts OldApiNotificacionesResponse to and from JSON, using the same seven key names as the
 * Mensajes adapter but decoding the DatosNotifTipoList elements as Notificacion. The constructor
 * resolves a primitive int adapter for exito, a parameterized list adapter, a shared nullable
 * Integer adapter for the four counts and a string adapter for msg. fromJson accepts the keys in
 * any order and defers the required checks on exito and the list until after endObject. toJson
 * emits every key, optional ones included, in the table's order.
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

import sigue.com.privada.api.models.Notificacion;

public final class OldApiNotificacionesResponseJsonAdapter extends JsonAdapter<OldApiNotificacionesResponse> {
    /**
     * Table indexes 0 to 6 line up with the switch cases in fromJson, so the two must change
     * together.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<List<Notificacion>> listOfNotificacionAdapter;
    /**
     * Shared by totalleidosa, totalnoleidosa, totalleidosr and totalnoleidosr; a boxed type, so
     * these counts may be null.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public OldApiNotificacionesResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("exito", "DatosNotifTipoList", "totalleidosa", "totalnoleidosa", "totalleidosr", "totalnoleidosr", "msg");
        this.options = of;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "exito");
        this.intAdapter = intAdapter;
        // The List<Notificacion> type is assembled at runtime so Moshi can pick the element
        // adapter for Notificacion.
        JsonAdapter<List<Notificacion>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, Notificacion.class), EmptySet.INSTANCE, "DatosNotifTipoList");
        this.listOfNotificacionAdapter = listAdapter;
        JsonAdapter<Integer> nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "totalleidosa");
        this.nullableIntAdapter = nullableIntAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "msg");
        this.nullableStringAdapter = stringAdapter;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, OldApiNotificacionesResponse oldApiNotificacionesResponse) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Refuses a null response with the nullSafe() hint instead of writing JSON null.
        if (oldApiNotificacionesResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("exito");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(oldApiNotificacionesResponse.getExito()));
            jsonWriter.name("DatosNotifTipoList");
            // The list adapter writes each Notificacion through its own element adapter inside a
            // JSON array.
            this.listOfNotificacionAdapter.toJson(jsonWriter, oldApiNotificacionesResponse.getDatosNotifTipoList());
            jsonWriter.name("totalleidosa");
            this.nullableIntAdapter.toJson(jsonWriter, oldApiNotificacionesResponse.getTotalleidosa());
            jsonWriter.name("totalnoleidosa");
            this.nullableIntAdapter.toJson(jsonWriter, oldApiNotificacionesResponse.getTotalnoleidosa());
            jsonWriter.name("totalleidosr");
            this.nullableIntAdapter.toJson(jsonWriter, oldApiNotificacionesResponse.getTotalleidosr());
            jsonWriter.name("totalnoleidosr");
            // The four counts are written as Integer objects, so a null count reaches the adapter
            // without unboxing.
            this.nullableIntAdapter.toJson(jsonWriter, oldApiNotificacionesResponse.getTotalnoleidosr());
            jsonWriter.name("msg");
            this.nullableStringAdapter.toJson(jsonWriter, oldApiNotificacionesResponse.getMsg());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public OldApiNotificacionesResponse fromJson(JsonReader jsonReader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer num = null;
        List<Notificacion> list = null;
        Integer totalleidosa = null;
        Integer totalnoleidosa = null;
        Integer totalleidosr = null;
        Integer totalnoleidosr = null;
        String str = null;
        // Each pass consumes one name and its value; a key seen twice keeps the later value.
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // A -1 from selectName means the name is not in the table; skipName and skipValue
                // together drop the whole entry.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    num = this.intAdapter.fromJson(jsonReader);
                    // exito being JSON null is an error tagged with the field name and the JSON
                    // path.
                    if (num == null) {
                        JsonDataException unexpectedExito = Util.unexpectedNull("exito", "exito", jsonReader);
                        throw unexpectedExito;
                    }
                    break;
                case 1:
                    list = this.listOfNotificacionAdapter.fromJson(jsonReader);
                    // A null list is rejected here; an empty array passes and yields an empty
                    // list.
                    if (list == null) {
                        JsonDataException unexpectedList = Util.unexpectedNull("DatosNotifTipoList", "DatosNotifTipoList", jsonReader);
                        throw unexpectedList;
                    }
                    break;
                // The counts and msg have no null check, so absent or null values stay null in the
                // response.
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
        // exito is checked first, so {} reports exito missing, and {"exito":1} reports
        // DatosNotifTipoList missing.
        if (num == null) {
            JsonDataException missingExito = Util.missingProperty("exito", "exito", jsonReader);
            throw missingExito;
        } else if (list != null) {
            // exito is unboxed here; the optional values are passed as read, nulls included.
            return new OldApiNotificacionesResponse(num.intValue(), list, totalleidosa, totalnoleidosa, totalleidosr, totalnoleidosr, str);
        } else {
            JsonDataException missingList = Util.missingProperty("DatosNotifTipoList", "DatosNotifTipoList", jsonReader);
            throw missingList;
        }
    }

    @Override
    public String toString() {
        // 51 exceeds the 50 characters produced (21 + 28 + 1).
        StringBuilder sb = new StringBuilder(51);
        sb.append("GeneratedJsonAdapter(");
        sb.append("OldApiNotificacionesResponse");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
