/*
 * Converts Color objects, an idColor integer paired with a nombre string, to and from JSON with
 * Moshi. Both properties are required. Keys may arrive in any order, unknown keys are skipped, and
 * writing uses the same two names.
 */
package sigue.com.privada.api.models.fenterix;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ColorJsonAdapter extends JsonAdapter<Color> {
    private final JsonReader.Options options;

    private final JsonAdapter<Integer> intAdapter;

    private final JsonAdapter<String> stringAdapter;

    public ColorJsonAdapter(final Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns 0 for idColor and 1 for nombre, matching the switch cases in
        // fromJson.
        JsonReader.Options of = JsonReader.Options.of("idColor", "nombre");
        this.options = of;
        EmptySet emptySet = EmptySet.INSTANCE;
        final JsonAdapter<Integer> jsonAdapter = moshi.adapter(Integer.TYPE, emptySet, "idColor");
        this.intAdapter = jsonAdapter;
        // Unlike the other adapters in this package, nombre here has no nullable variant, so a
        // null or missing name is an error.
        final JsonAdapter<String> jsonAdapter2 = moshi.adapter(String.class, emptySet, "nombre");
        this.stringAdapter = jsonAdapter2;
    }

    @Override
    public Color fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer idColor = null;
        String nombre = null;
        // Example: {"nombre":"Rojo","idColor":3,"hex":"x"} sets nombre, then idColor, skips hex,
        // and yields Color(3, "Rojo"). If a key repeats, its last value wins.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    idColor = this.intAdapter.fromJson(reader);
                    if (idColor == null) {
                        throw Util.unexpectedNull("idColor", "idColor", reader);
                    }
                    break;
                case 1:
                    nombre = this.stringAdapter.fromJson(reader);
                    if (nombre == null) {
                        throw Util.unexpectedNull("nombre", "nombre", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // idColor is checked first, so {"nombre":"Rojo"} reports idColor missing. A present
        // idColor is unboxed only after this check.
        if (idColor == null) {
            throw Util.missingProperty("idColor", "idColor", reader);
        } else {
            int intValue = idColor;
            if (nombre == null) {
                throw Util.missingProperty("nombre", "nombre", reader);
            } else {
                return new Color(intValue, nombre);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Color color) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Color is rejected with NullPointerException. Write nullable colors through
        // nullSafe().
        Objects.requireNonNull(color, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("idColor");
        this.intAdapter.toJson(writer, color.getIdColor());
        writer.name("nombre");
        this.stringAdapter.toJson(writer, color.getNombre());
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(35);
        StringBuilder builder = sb.append("GeneratedJsonAdapter(Color)");
        Intrinsics.checkNotNullExpressionValue(builder.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return builder.toString();
    }
}
