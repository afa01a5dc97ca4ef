/*
 * Converts JSON objects to and from ServicioDomestico. The object has a required integer
 * id_serviciodom, three nullable name strings, and a nullable status read through a delegate for
 * the nested Status type. fromJson matches names against a table in any order. It fails only when
 * id_serviciodom is null or absent, and passes the other values through even when null. toJson
 * writes all five properties in table order.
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
 * JsonAdapter for {@link ServicioDomestico}.
 *
 * <p>This adapter is NOT null-safe. You must call {@code nullSafe()} on it when using it to
 * fromJson / toJson a nullable {@link ServicioDomestico}.
 */
public final class ServicioDomesticoJsonAdapter extends JsonAdapter<sigue.com.privada.api.models.ServicioDomestico> {
    @org.jetbrains.annotations.NotNull()
    private final JsonReader.Options options = JsonReader.Options.of("id_serviciodom", "nombre", "paterno", "materno", "status");
    @org.jetbrains.annotations.NotNull()
    private final JsonAdapter<java.lang.String> nullableStringAdapter;
    @org.jetbrains.annotations.NotNull()
    private final JsonAdapter<java.lang.Integer> intAdapter;
    @org.jetbrains.annotations.NotNull()
    private final JsonAdapter<sigue.com.privada.api.models.ServicioDomestico.Status> nullableStatusAdapter;
    
    public ServicioDomesticoJsonAdapter(@org.jetbrains.annotations.NotNull()
    Moshi moshi) {
        super();
        // The status delegate comes from the supplied Moshi instance, so the adapter that instance
        // supplies for Status decides how status values are spelled in JSON.
        intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "id_serviciodom");
        nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "nombre");
        nullableStatusAdapter = moshi.adapter(ServicioDomestico.Status.class, EmptySet.INSTANCE, "status");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public sigue.com.privada.api.models.ServicioDomestico fromJson(@org.jetbrains.annotations.NotNull()
    JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        Integer idServiciodom = null;
        String nombre = null;
        String paterno = null;
        String materno = null;
        ServicioDomestico.Status status = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // An unmatched name is left unread by selectName, so it is skipped before its
                // value.
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // The last occurrence of a repeated key wins.
                    idServiciodom = intAdapter.fromJson(reader);
                    // An explicit null id fails here, with an error separate from the
                    // absent-property one.
                    if (idServiciodom == null) {
                        throw Util.unexpectedNull("id_serviciodom", "id_serviciodom", reader);
                    }
                    break;
                case 1:
                    // An explicit null and an omitted key both leave the name string null.
                    nombre = nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    paterno = nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    materno = nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    // status stays null when it is absent or given as JSON null.
                    status = nullableStatusAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Example: {"id_serviciodom":7,"status":null} yields ServicioDomestico(7, null, null,
        // null, null), while {"nombre":"a"} fails at this check.
        if (idServiciodom == null) {
            throw Util.missingProperty("id_serviciodom", "id_serviciodom", reader);
        }
        return new ServicioDomestico(idServiciodom, nombre, paterno, materno, status);
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    JsonWriter writer, @org.jetbrains.annotations.Nullable()
    sigue.com.privada.api.models.ServicioDomestico value_) throws java.io.IOException {
        // A null value throws NullPointerException before anything is written.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id_serviciodom");
        // The id passes through Integer.valueOf to fit the Integer delegate.
        intAdapter.toJson(writer, Integer.valueOf(value_.getId_serviciodom()));
        writer.name("nombre");
        nullableStringAdapter.toJson(writer, value_.getNombre());
        writer.name("paterno");
        nullableStringAdapter.toJson(writer, value_.getPaterno());
        writer.name("materno");
        nullableStringAdapter.toJson(writer, value_.getMaterno());
        writer.name("status");
        // status is written through the same delegate that reads it, so values round-trip with one
        // spelling.
        nullableStatusAdapter.toJson(writer, value_.getStatus());
        writer.endObject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Fixed label naming the target type, used wherever the adapter is printed.
        return "GeneratedJsonAdapter(ServicioDomestico)";
    }
}
