/*
 * Converts OldApiExitoMsgResponse to and from a JSON object holding an integer exito and an
 * optional string msg. The constructor looks up the two value adapters and the name table once.
 * fromJson insists only on exito, and a missing or null msg passes through as null. toJson writes
 * exito and then msg.
 */
package sigue.com.privada.api.responses.old_api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class OldApiExitoMsgResponseJsonAdapter extends JsonAdapter<OldApiExitoMsgResponse> {
    /**
     * Index 0 is exito and index 1 is msg; fromJson's branches depend on this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    /**
     * This adapter returns null for a JSON null, and fromJson does not reject that, so msg can be
     * null in the response it builds.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public OldApiExitoMsgResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("exito", "msg");
        this.options = of;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "exito");
        this.intAdapter = intAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "msg");
        this.nullableStringAdapter = stringAdapter;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, OldApiExitoMsgResponse oldApiExitoMsgResponse) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null response throws instead of producing JSON null; wrap the adapter with nullSafe()
        // to allow it.
        if (oldApiExitoMsgResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("exito");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(oldApiExitoMsgResponse.getExito()));
            jsonWriter.name("msg");
            // A null msg goes to the string adapter unchanged; whether the key then appears with a
            // JSON null or is dropped depends on the writer's serializeNulls setting.
            this.nullableStringAdapter.toJson(jsonWriter, oldApiExitoMsgResponse.getMsg());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public OldApiExitoMsgResponse fromJson(JsonReader jsonReader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer num = null;
        String str = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // Names absent from options come back as -1 and are skipped along with their values,
            // so extra server fields do not break parsing.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        str = this.nullableStringAdapter.fromJson(jsonReader);
                    }
                } else {
                    // A null here means exito was JSON null, which is reported with the field name
                    // and the reader's path rather than defaulting to zero.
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
        // Only exito is required: for example {"exito":1} yields a response with exito 1 and msg
        // null, while {"msg":"x"} throws a missing-property error.
        if (num != null) {
            return new OldApiExitoMsgResponse(num.intValue(), str);
        }
        JsonDataException missingExito = Util.missingProperty("exito", "exito", jsonReader);
        throw missingExito;
    }

    @Override
    public String toString() {
        // 48 exceeds the 44 characters produced (21 + 22 + 1), so no resize occurs.
        StringBuilder sb = new StringBuilder(48);
        sb.append("GeneratedJsonAdapter(");
        sb.append("OldApiExitoMsgResponse");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
