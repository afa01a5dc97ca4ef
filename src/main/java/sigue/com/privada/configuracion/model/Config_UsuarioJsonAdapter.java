/*
 * Moshi adapter that converts a JSON object into a Config.Usuario and back. Seven text properties
 * share one String delegate, and the nested configuracion object goes to a
 * Config.Usuario.Configuracion delegate; both delegates are obtained from Moshi in the
 * constructor. fromJson switches on each key's index in the options table, rejects JSON nulls and
 * skips unknown keys. After the closing brace it requires all eight properties before building the
 * object. toJson writes the eight keys back in table order.
 */
package sigue.com.privada.configuracion.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class Config_UsuarioJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Config.Usuario.Configuracion> configuracionAdapter;
    public final JsonAdapter<String> stringAdapter;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(44);
        sb.append("GeneratedJsonAdapter(Config.Usuario)");
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    public Config_UsuarioJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Case labels in fromJson are positions in this list: idUsuario 0, nombre 1, paterno 2,
        // materno 3, status 4, sexo 5, correo 6, configuracion 7. Reordering the names here
        // without changing the cases would assign values to the wrong fields.
        this.options = JsonReader.Options.of("idUsuario", "nombre", "paterno", "materno", "status", "sexo", "correo", "configuracion");
        // The name passed here only labels Moshi's error reports; this one String delegate serves
        // every text key, not just idUsuario.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "idUsuario");
        this.configuracionAdapter = moshi.adapter(Config.Usuario.Configuracion.class, EmptySet.INSTANCE, "configuracion");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Config.Usuario.Configuracion configuracion = null;
        // Every holder starts null so the checks after the loop can tell which keys never
        // appeared.
        String idUsuario = null, nombre = null, paterno = null, materno = null, status = null, sexo = null, correo = null;
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 when the name is not listed.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown property: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A JSON null is rejected at once; if the key repeats, the later value
                    // replaces the earlier one.
                    idUsuario = this.stringAdapter.fromJson(reader);
                    if (idUsuario == null) {
                        throw Util.unexpectedNull("idUsuario", "idUsuario", reader);
                    }
                    break;
                case 1:
                    nombre = this.stringAdapter.fromJson(reader);
                    if (nombre == null) {
                        throw Util.unexpectedNull("nombre", "nombre", reader);
                    }
                    break;
                case 2:
                    paterno = this.stringAdapter.fromJson(reader);
                    if (paterno == null) {
                        throw Util.unexpectedNull("paterno", "paterno", reader);
                    }
                    break;
                case 3:
                    materno = this.stringAdapter.fromJson(reader);
                    if (materno == null) {
                        throw Util.unexpectedNull("materno", "materno", reader);
                    }
                    break;
                case 4:
                    status = this.stringAdapter.fromJson(reader);
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                    break;
                case 5:
                    sexo = this.stringAdapter.fromJson(reader);
                    if (sexo == null) {
                        throw Util.unexpectedNull("sexo", "sexo", reader);
                    }
                    break;
                case 6:
                    correo = this.stringAdapter.fromJson(reader);
                    if (correo == null) {
                        throw Util.unexpectedNull("correo", "correo", reader);
                    }
                    break;
                case 7:
                    // The whole nested object is handed to its own delegate, and a null result
                    // fails the same way the strings do.
                    configuracion = this.configuracionAdapter.fromJson(reader);
                    if (configuracion == null) {
                        throw Util.unexpectedNull("configuracion", "configuracion", reader);
                    }
                    break;
            }
        }
        // Presence is only checked after the object is consumed, so keys may arrive in any order.
        reader.endObject();
        // Checks run in constructor-argument order, so the first absent key is the one named: an
        // object lacking both nombre and correo reports nombre.
        if (idUsuario == null) {
            throw Util.missingProperty("idUsuario", "idUsuario", reader);
        }
        if (nombre == null) {
            throw Util.missingProperty("nombre", "nombre", reader);
        }
        if (paterno == null) {
            throw Util.missingProperty("paterno", "paterno", reader);
        }
        if (materno == null) {
            throw Util.missingProperty("materno", "materno", reader);
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader);
        }
        if (sexo == null) {
            throw Util.missingProperty("sexo", "sexo", reader);
        }
        if (correo == null) {
            throw Util.missingProperty("correo", "correo", reader);
        }
        if (configuracion == null) {
            throw Util.missingProperty("configuracion", "configuracion", reader);
        }
        // Every local is proven non-null by this point, so the constructor never receives a null.
        return new Config.Usuario(idUsuario, nombre, paterno, materno, status, sexo, correo, configuracion);
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        Config.Usuario usuario = (Config.Usuario) value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The cast comes first, so a value of another type fails there, and a null that passes the
        // cast is stopped here.
        Objects.requireNonNull(usuario, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("idUsuario");
        this.stringAdapter.toJson(writer, usuario.getIdUsuario());
        writer.name("nombre");
        this.stringAdapter.toJson(writer, usuario.getNombre());
        writer.name("paterno");
        this.stringAdapter.toJson(writer, usuario.getPaterno());
        writer.name("materno");
        this.stringAdapter.toJson(writer, usuario.getMaterno());
        writer.name("status");
        this.stringAdapter.toJson(writer, usuario.getStatus());
        writer.name("sexo");
        this.stringAdapter.toJson(writer, usuario.getSexo());
        writer.name("correo");
        this.stringAdapter.toJson(writer, usuario.getCorreo());
        writer.name("configuracion");
        // The nested object is written through its delegate, producing a JSON object under the
        // configuracion key.
        this.configuracionAdapter.toJson(writer, usuario.getConfiguracion());
        writer.endObject();
    }
}
