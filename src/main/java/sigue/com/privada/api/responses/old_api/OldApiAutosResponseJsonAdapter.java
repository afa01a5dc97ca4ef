/*
 * Converts OldApiAutosResponse to and from a JSON object with the keys exito and
 * DatosAutHogarList. The constructor fetches an int adapter and a List<Auto> adapter from Moshi
 * once and stores them with a name table; after that the instance only reads them. toJson writes
 * both keys in a fixed order. fromJson reads the keys in any order and builds the response only
 * after the object closes and both values were seen.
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

import sigue.com.privada.api.models.Auto;

public final class OldApiAutosResponseJsonAdapter extends JsonAdapter<OldApiAutosResponse> {
    /**
     * Positions in this table drive fromJson's branches: index 0 reads exito and index 1 reads
     * DatosAutHogarList, so reordering the strings changes which branch reads which key.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<List<Auto>> listOfAutoAdapter;

    public OldApiAutosResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("exito", "DatosAutHogarList");
        this.options = of;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "exito");
        this.intAdapter = intAdapter;
        // The element type is built at runtime because List<Auto> has no class literal; Moshi
        // resolves the Auto element adapter through this parameterized type.
        JsonAdapter<List<Auto>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, Auto.class), EmptySet.INSTANCE, "DatosAutHogarList");
        this.listOfAutoAdapter = listAdapter;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, OldApiAutosResponse oldApiAutosResponse) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null response is rejected instead of being written as JSON null; callers who need that
        // must wrap this adapter with nullSafe(), as the message says.
        if (oldApiAutosResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("exito");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(oldApiAutosResponse.getExito()));
            jsonWriter.name("DatosAutHogarList");
            this.listOfAutoAdapter.toJson(jsonWriter, oldApiAutosResponse.getDatosAutHogarList());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public OldApiAutosResponse fromJson(JsonReader jsonReader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer num = null;
        List<Auto> list = null;
        // A repeated key overwrites the earlier value, so the last occurrence wins; an empty
        // object leaves both locals null and fails after the loop.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // selectName gives the key's index in options, or -1 for an unlisted name, which is
            // skipped together with its whole value so the reader stays on the next key.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        list = this.listOfAutoAdapter.fromJson(jsonReader);
                        // An explicit JSON null for the list is an error, while an empty array is
                        // accepted as an empty list.
                        if (list == null) {
                            JsonDataException unexpectedList = Util.unexpectedNull("DatosAutHogarList", "DatosAutHogarList", jsonReader);
                            throw unexpectedList;
                        }
                    }
                } else {
                    Integer exitoValue = this.intAdapter.fromJson(jsonReader);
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
        // exito is checked first, so an object lacking both keys reports exito as missing.
        if (num == null) {
            JsonDataException missingExito = Util.missingProperty("exito", "exito", jsonReader);
            throw missingExito;
        } else if (list != null) {
            return new OldApiAutosResponse(num.intValue(), list);
        } else {
            JsonDataException missingList = Util.missingProperty("DatosAutHogarList", "DatosAutHogarList", jsonReader);
            throw missingList;
        }
    }

    @Override
    public String toString() {
        // Capacity 42 covers the 41 characters produced (21 for the prefix, 19 for the type name,
        // 1 for the parenthesis), so the builder does not grow.
        StringBuilder sb = new StringBuilder(42);
        sb.append("GeneratedJsonAdapter(");
        sb.append("OldApiAutosResponse");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
