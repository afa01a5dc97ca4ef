/*
 * Converts a one-property JSON object, holding fechaHoraActual as a string, to and from FechaHora.
 * fromJson skips unknown names, rejects a null or missing fechaHoraActual, and builds the object.
 * toJson writes the single property back through the same string delegate.
 */
package sigue.com.privada.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.util.Objects;

/**
 * JsonAdapter for {@link FechaHora}.
 *
 * <p>This adapter is NOT null-safe. You must call {@code nullSafe()} on it when using it to
 * fromJson / toJson a nullable {@link FechaHora}.
 */
public final class FechaHoraJsonAdapter extends JsonAdapter<sigue.com.privada.api.models.FechaHora> {
    @org.jetbrains.annotations.NotNull()
    private final JsonReader.Options options = JsonReader.Options.of("fechaHoraActual");
    @org.jetbrains.annotations.NotNull()
    private final JsonAdapter<java.lang.String> stringAdapter;
    
    public FechaHoraJsonAdapter(@org.jetbrains.annotations.NotNull()
    Moshi moshi) {
        super();
        stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "fechaHoraActual");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public sigue.com.privada.api.models.FechaHora fromJson(@org.jetbrains.annotations.NotNull()
    JsonReader reader) throws java.io.IOException {
        // Example: {"fechaHoraActual":"x","zona":1} skips zona and returns FechaHora("x"), while
        // {} leaves the local null and reaches the missing-property check.
        reader.beginObject();
        String fechaHoraActual = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // selectName leaves an unmatched name unread, so the name has to be skipped before
                // its value can be.
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If the key repeats, the last value read is kept.
                    fechaHoraActual = stringAdapter.fromJson(reader);
                    // An explicit null fails here, with an error separate from the one for an
                    // absent property.
                    if (fechaHoraActual == null) {
                        throw Util.unexpectedNull("fechaHoraActual", "fechaHoraActual", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        if (fechaHoraActual == null) {
            throw Util.missingProperty("fechaHoraActual", "fechaHoraActual", reader);
        }
        return new FechaHora(fechaHoraActual);
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    JsonWriter writer, @org.jetbrains.annotations.Nullable()
    sigue.com.privada.api.models.FechaHora value_) throws java.io.IOException {
        // Throws NullPointerException for a null value before writing anything. Nullable uses must
        // go through nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("fechaHoraActual");
        stringAdapter.toJson(writer, value_.getFechaHoraActual());
        writer.endObject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Fixed label naming the target type, used wherever the adapter is printed.
        return "GeneratedJsonAdapter(FechaHora)";
    }
}
