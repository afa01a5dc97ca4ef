/*
 * Converts Modelo values to and from JSON objects with an integer idModelo, a text nombre and a
 * nested marca object, all required when reading. The constructor gets one adapter per type from
 * Moshi. The marca value is read and written by whatever adapter Moshi resolves for Marca, not by
 * this class.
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

public final class ModeloJsonAdapter extends JsonAdapter<Modelo> {
    private final JsonAdapter<Marca> marcaAdapter;

    private final JsonAdapter<Integer> intAdapter;

    private final JsonAdapter<String> stringAdapter;

    private final JsonReader.Options options;

    public ModeloJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("idModelo", "nombre", "marca");
        Set emptySet = EmptySet.INSTANCE;
        // As for Marca, Integer.TYPE asks for the primitive int adapter, and the null checks in
        // fromJson still apply.
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, emptySet, "idModelo");
        this.intAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, emptySet, "nombre");
        this.stringAdapter = adapter2;
        JsonAdapter<Marca> adapter3 = moshi.adapter(Marca.class, emptySet, "marca");
        this.marcaAdapter = adapter3;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Modelo modelo) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(modelo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();

        jsonWriter.name("idModelo");
        // getIdModelo yields an int, which is boxed here for the Integer-typed adapter.
        intAdapter.toJson(jsonWriter, Integer.valueOf(modelo.getIdModelo()));

        jsonWriter.name("nombre");
        stringAdapter.toJson(jsonWriter, modelo.getNombre());

        jsonWriter.name("marca");
        // The nested marca value is written entirely by the Marca adapter from Moshi.
        marcaAdapter.toJson(jsonWriter, modelo.getMarca());

        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(32);
        stringBuilder.append("GeneratedJsonAdapter");
        stringBuilder.append('(');
        stringBuilder.append("Modelo");
        stringBuilder.append(')');
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb;
    }

    @Override
    public Modelo fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");

        jsonReader.beginObject();

        Integer idModelo = null;
        String nombre = null;
        Marca marca = null;

        while (jsonReader.hasNext()) {
            // Unknown names are skipped along with their values, and a repeated name keeps its
            // last value.
            switch (jsonReader.selectName(options)) {
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;

                case 0:
                    idModelo = intAdapter.fromJson(jsonReader);
                    if (idModelo == null)
                        throw Util.unexpectedNull("idModelo", "idModelo", jsonReader);
                    break;

                case 1:
                    nombre = stringAdapter.fromJson(jsonReader);
                    if (nombre == null)
                        throw Util.unexpectedNull("nombre", "nombre", jsonReader);
                    break;

                case 2:
                    // The Marca adapter consumes the whole nested value before the loop moves on.
                    // A JSON null for marca is refused just below, as it is for the other two
                    // properties.
                    marca = marcaAdapter.fromJson(jsonReader);
                    if (marca == null)
                        throw Util.unexpectedNull("marca", "marca", jsonReader);
                    break;
            }
        }

        jsonReader.endObject();

        // Missing-property checks run after endObject in the order idModelo, nombre, marca, so the
        // first missing one in that order is reported. A null read earlier has already thrown
        // unexpectedNull inside the loop.
        if (idModelo == null)
            throw Util.missingProperty("idModelo", "idModelo", jsonReader);

        if (nombre == null)
            throw Util.missingProperty("nombre", "nombre", jsonReader);

        if (marca == null)
            throw Util.missingProperty("marca", "marca", jsonReader);

        // All three locals are non-null by now, so the constructor receives complete values.
        return new Modelo(idModelo, nombre, marca);
    }
}
