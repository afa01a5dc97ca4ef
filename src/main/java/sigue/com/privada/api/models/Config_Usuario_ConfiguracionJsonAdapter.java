/*
 * Converts a JSON object with five required properties to and from Config.Usuario.Configuracion.
 * Two of the properties are strings and three are integers. fromJson reads the properties in any
 * order through a precomputed name table. It rejects an explicit null at once and a missing
 * property after the object closes, then calls the constructor. toJson writes all five properties
 * in a fixed order through the same two delegate adapters, which the constructor builds once. Only
 * final fields and method locals are used, so no state carries over between calls.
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
 * JsonAdapter for {@link Config.Usuario.Configuracion}.
 *
 * <p>This adapter is NOT null-safe. You must call {@code nullSafe()} on it when using it to
 * fromJson / toJson a nullable {@link Config.Usuario.Configuracion}.
 */
public final class Config_Usuario_ConfiguracionJsonAdapter extends JsonAdapter<sigue.com.privada.api.models.Config.Usuario.Configuracion> {
    @org.jetbrains.annotations.NotNull()
    private final JsonReader.Options options = JsonReader.Options.of("idUsuario", "codigoAcceso", "disponible", "misAccesos", "notifLanguage");
    @org.jetbrains.annotations.NotNull()
    private final JsonAdapter<java.lang.String> stringAdapter;
    @org.jetbrains.annotations.NotNull()
    private final JsonAdapter<java.lang.Integer> intAdapter;
    
    public Config_Usuario_ConfiguracionJsonAdapter(@org.jetbrains.annotations.NotNull()
    Moshi moshi) {
        super();
        // The delegates are looked up once here. The String adapter serves both idUsuario and
        // notifLanguage, and the int adapter serves all three numeric properties, so the property
        // name passed in only labels the lookup.
        stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "idUsuario");
        intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "codigoAcceso");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public sigue.com.privada.api.models.Config.Usuario.Configuracion fromJson(@org.jetbrains.annotations.NotNull()
    JsonReader reader) throws java.io.IOException {
        // Fails unless the next token starts an object. The locals start as null so that a
        // property that never appeared can be told apart from one that was read.
        reader.beginObject();
        Integer codigoAcceso = null;
        Integer disponible = null;
        String idUsuario = null;
        Integer misAccesos = null;
        String notifLanguage = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // selectName returns -1 for a name outside the table without consuming it, which
                // is why the name must be skipped explicitly before its value.
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    idUsuario = stringAdapter.fromJson(reader);
                    // An explicit JSON null for a required property fails here with an error
                    // naming that property, rather than being treated as absent.
                    if (idUsuario == null) {
                        throw Util.unexpectedNull("idUsuario", "idUsuario", reader);
                    }
                    break;
                case 1:
                    codigoAcceso = intAdapter.fromJson(reader);
                    if (codigoAcceso == null) {
                        throw Util.unexpectedNull("codigoAcceso", "codigoAcceso", reader);
                    }
                    break;
                case 2:
                    disponible = intAdapter.fromJson(reader);
                    if (disponible == null) {
                        throw Util.unexpectedNull("disponible", "disponible", reader);
                    }
                    break;
                case 3:
                    misAccesos = intAdapter.fromJson(reader);
                    if (misAccesos == null) {
                        throw Util.unexpectedNull("misAccesos", "misAccesos", reader);
                    }
                    break;
                case 4:
                    notifLanguage = stringAdapter.fromJson(reader);
                    if (notifLanguage == null) {
                        throw Util.unexpectedNull("notifLanguage", "notifLanguage", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // The checks run in this order. For input {"idUsuario":"a"}, the error reports the missing
        // codigoAcceso even though three properties are absent.
        if (idUsuario == null) {
            throw Util.missingProperty("idUsuario", "idUsuario", reader);
        }
        if (codigoAcceso == null) {
            throw Util.missingProperty("codigoAcceso", "codigoAcceso", reader);
        }
        if (disponible == null) {
            throw Util.missingProperty("disponible", "disponible", reader);
        }
        if (misAccesos == null) {
            throw Util.missingProperty("misAccesos", "misAccesos", reader);
        }
        if (notifLanguage == null) {
            throw Util.missingProperty("notifLanguage", "notifLanguage", reader);
        }
        // Example:
        // {"idUsuario":"a","codigoAcceso":1,"disponible":0,"misAccesos":2,"notifLanguage":"es","x":true}
        // skips x and returns Configuracion("a", 1, 0, 2, "es").
        return new Config.Usuario.Configuracion(idUsuario, codigoAcceso, disponible, misAccesos, notifLanguage);
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    JsonWriter writer, @org.jetbrains.annotations.Nullable()
    sigue.com.privada.api.models.Config.Usuario.Configuracion value_) throws java.io.IOException {
        // A null value throws NullPointerException with this message before anything is written,
        // so the writer is left untouched.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("idUsuario");
        stringAdapter.toJson(writer, value_.getIdUsuario());
        writer.name("codigoAcceso");
        // Each numeric value passes through Integer.valueOf to match the Integer type of the
        // shared delegate.
        intAdapter.toJson(writer, Integer.valueOf(value_.getCodigoAcceso()));
        writer.name("disponible");
        intAdapter.toJson(writer, Integer.valueOf(value_.getDisponible()));
        writer.name("misAccesos");
        intAdapter.toJson(writer, Integer.valueOf(value_.getMisAccesos()));
        writer.name("notifLanguage");
        stringAdapter.toJson(writer, value_.getNotifLanguage());
        // These calls fix the property order in the output, whatever order fromJson accepted on
        // input.
        writer.endObject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Returns a fixed label naming the target type, shown wherever the adapter is printed.
        return "GeneratedJsonAdapter(Config.Usuario.Configuracion)";
    }
}
