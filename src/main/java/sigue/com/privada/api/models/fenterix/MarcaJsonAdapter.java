/*
 * Converts Marca values to and from JSON objects holding an integer idMarca and a text nombre,
 * with adapters obtained once from Moshi in the constructor. When reading, both properties must be
 * present and non-null.
 */
package sigue.com.privada.api.models.fenterix;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class MarcaJsonAdapter extends JsonAdapter<Marca> {
    private final JsonAdapter<Integer> intAdapter;

    private final JsonAdapter<String> stringAdapter;

    private final JsonReader.Options options;

    public MarcaJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("idMarca", "nombre");
        Set emptySet = EmptySet.INSTANCE;
        // Integer.TYPE asks for the primitive int adapter. fromJson still checks both read values
        // for null explicitly.
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, emptySet, "idMarca");
        this.intAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, emptySet, "nombre");
        this.stringAdapter = adapter2;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Marca marca) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(marca, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();

        jsonWriter.name("idMarca");
        // The int from getIdMarca is boxed to match the adapter's Integer type.
        intAdapter.toJson(jsonWriter, Integer.valueOf(marca.getIdMarca()));

        jsonWriter.name("nombre");
        stringAdapter.toJson(jsonWriter, marca.getNombre());

        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(31);
        stringBuilder.append("GeneratedJsonAdapter");
        stringBuilder.append('(');
        stringBuilder.append("Marca");
        stringBuilder.append(')');
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb;
    }

    @Override
    public Marca fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");

        jsonReader.beginObject();

        Integer idMarca = null;
        String nombre = null;

        // Unknown names are skipped with their values, and a repeated name keeps its last value.
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(options)) {
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;

                case 0:
                    idMarca = intAdapter.fromJson(jsonReader);
                    if (idMarca == null) {
                        // A name present with a null value fails here, inside the loop, with
                        // unexpectedNull. A name absent altogether is caught only after the object
                        // ends, with missingProperty, so the two cases report different errors.
                        throw Util.unexpectedNull("idMarca", "idMarca", jsonReader);
                    }
                    break;

                case 1:
                    nombre = stringAdapter.fromJson(jsonReader);
                    if (nombre == null) {
                        throw Util.unexpectedNull("nombre", "nombre", jsonReader);
                    }
                    break;
            }
        }

        jsonReader.endObject();

        // The whole object is consumed before a missing property is reported. idMarca is checked
        // first, so when both properties are missing, the error names idMarca.
        if (idMarca == null) {
            throw Util.missingProperty("idMarca", "idMarca", jsonReader);
        }

        if (nombre == null) {
            throw Util.missingProperty("nombre", "nombre", jsonReader);
        }

        return new Marca(idMarca, nombre);
    }
}
