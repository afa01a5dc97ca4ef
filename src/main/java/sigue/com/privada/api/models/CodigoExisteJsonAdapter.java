/*
 * Maps a JSON object holding the single required integer key codigoExiste to a CodigoExiste value
 * and back, using one Moshi int adapter in both directions.
 */
package sigue.com.privada.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CodigoExisteJsonAdapter extends JsonAdapter<CodigoExiste> {

    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;

    public CodigoExisteJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("codigoExiste");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "codigoExiste");
    }

    @Override
    public CodigoExiste fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer codigoExiste = null;

        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Index -1 means the key is not codigoExiste. Its name and value are skipped, so extra
            // keys never fail the read. A repeated codigoExiste keeps its last value.
            if (index != -1) {
                if (index == 0) {
                    codigoExiste = this.intAdapter.fromJson(reader);
                    if (codigoExiste == null) {
                        throw Util.unexpectedNull("codigoExiste", "codigoExiste", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }

        reader.endObject();
        // An object without the key, such as {}, fails with a missing-property error after the
        // closing brace is consumed. {"codigoExiste":1} yields CodigoExiste(1).
        if (codigoExiste == null) {
            throw Util.missingProperty("codigoExiste", "codigoExiste", reader);
        } else {
            return new CodigoExiste(codigoExiste);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CodigoExiste value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input is rejected with a NullPointerException rather than written as JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("codigoExiste");
        this.intAdapter.toJson(writer, value_.getCodigoExiste());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Fixed label returned when the adapter is printed.
        String result = "GeneratedJsonAdapter(CodigoExiste)";
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
