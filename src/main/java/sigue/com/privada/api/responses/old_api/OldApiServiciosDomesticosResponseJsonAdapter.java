/*
 * Converts OldApiServiciosDomesticosResponse to and from a JSON object with a required integer
 * exito and a required list of ServicioDomestico under DatosServicioDomesticoList. The constructor
 * resolves both value adapters and the name table once; the methods then only read them. fromJson
 * reads keys in any order, ignores unlisted ones and builds the response only when both values are
 * present and non-null. toJson writes exito first and then the list.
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

import sigue.com.privada.api.models.ServicioDomestico;

public final class OldApiServiciosDomesticosResponseJsonAdapter extends JsonAdapter<OldApiServiciosDomesticosResponse> {
    /**
     * Index 0 selects exito and index 1 selects DatosServicioDomesticoList in fromJson's branches.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<List<ServicioDomestico>> listOfServicioDomesticoAdapter;

    public OldApiServiciosDomesticosResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("exito", "DatosServicioDomesticoList");
        this.options = of;
        // Primitive int adapter: exito is a plain int in the response, boxed for writing and
        // unboxed after reading.
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "exito");
        this.intAdapter = intAdapter;
        // The parameterized List<ServicioDomestico> type lets Moshi choose the element adapter for
        // ServicioDomestico.
        JsonAdapter<List<ServicioDomestico>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, ServicioDomestico.class), EmptySet.INSTANCE, "DatosServicioDomesticoList");
        this.listOfServicioDomesticoAdapter = listAdapter;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, OldApiServiciosDomesticosResponse oldApiServiciosDomesticosResponse) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null input raises the nullSafe() hint instead of producing JSON null.
        if (oldApiServiciosDomesticosResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("exito");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(oldApiServiciosDomesticosResponse.getExito()));
            jsonWriter.name("DatosServicioDomesticoList");
            // The list is written as a JSON array, each element through the ServicioDomestico
            // adapter.
            this.listOfServicioDomesticoAdapter.toJson(jsonWriter, oldApiServiciosDomesticosResponse.getDatosServicioDomesticoList());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public OldApiServiciosDomesticosResponse fromJson(JsonReader jsonReader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer num = null;
        List<ServicioDomestico> list = null;
        // A key that occurs twice keeps its last value; an object with no keys falls through to
        // the missing-property checks.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // -1 means the name is not in the table, so the name and its entire value are skipped.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        list = this.listOfServicioDomesticoAdapter.fromJson(jsonReader);
                        // JSON null for the list fails immediately, but an empty array is kept as
                        // an empty list.
                        if (list == null) {
                            JsonDataException unexpectedList = Util.unexpectedNull("DatosServicioDomesticoList", "DatosServicioDomesticoList", jsonReader);
                            throw unexpectedList;
                        }
                    }
                } else {
                    Integer exitoValue = this.intAdapter.fromJson(jsonReader);
                    // A null exito is reported with the field name and reader path instead of
                    // defaulting to a number.
                    if (exitoValue != null) {
                        num = exitoValue;
                    } else {
                        JsonDataException unexpectedExito = Util.unexpectedNull("exito", "exito", jsonReader);
                        throw unexpectedExito;
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Missing exito is reported before a missing list, so a body lacking both names exito in
        // the error.
        if (num == null) {
            JsonDataException missingExito = Util.missingProperty("exito", "exito", jsonReader);
            throw missingExito;
        } else if (list != null) {
            return new OldApiServiciosDomesticosResponse(num.intValue(), list);
        } else {
            JsonDataException missingList = Util.missingProperty("DatosServicioDomesticoList", "DatosServicioDomesticoList", jsonReader);
            throw missingList;
        }
    }

    @Override
    public String toString() {
        // 56 exceeds the 55 characters produced (21 + 33 + 1).
        StringBuilder sb = new StringBuilder(56);
        sb.append("GeneratedJsonAdapter(");
        sb.append("OldApiServiciosDomesticosResponse");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
