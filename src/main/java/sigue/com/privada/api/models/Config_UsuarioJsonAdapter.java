/*
 * Converts Config.Usuario values to and from JSON objects with eight keys: seven strings and a
 * nested configuracion object. Every key is required and none may be null. A JSON null fails at
 * once during the scan, and a key never seen fails after the object is closed. The strings share
 * one Moshi String adapter, and the nested object goes to the adapter Moshi resolves for
 * Config.Usuario.Configuracion. toJson writes the same eight keys in the order of the options
 * list.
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

public final class Config_UsuarioJsonAdapter extends JsonAdapter<Config.Usuario> {

    /**
     * Key list whose positions are the switch cases in fromJson, from idUsuario at 0 through
     * configuracion at 7.
     */
    private final JsonReader.Options options;
    /**
     * Obtained under the label idUsuario but used for all seven string keys, including status,
     * which here is a plain String.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Config.Usuario.Configuracion> configuracionAdapter;

    public Config_UsuarioJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("idUsuario", "nombre"  , "paterno", "materno", "status", "sexo", "correo", "configuracion");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "idUsuario");
        // The nested configuracion object is read and written entirely by this adapter, so its
        // shape is set by that type's adapter and not here.
        this.configuracionAdapter = moshi.adapter(Config.Usuario.Configuracion.class, EmptySet.INSTANCE, "configuracion");
    }

    @Override
    public Config.Usuario fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local stays null until its key is read. A non-null value after the loop means the
        // key was present with a value.
        String idUsuario = null;
        String nombre = null;
        String paterno = null;
        String materno = null;
        String status = null;
        String sexo = null;
        String correo = null;
        Config.Usuario.Configuracion configuracion = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown keys are skipped name first and then value, because selectName
                    // leaves an unmatched name unread.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // Each string case rejects null at once, so {"idUsuario":null} fails here with
                    // the path of that value rather than at the end.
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
                    // A repeated key, such as configuracion given twice, overwrites the earlier
                    // value. Only the last one reaches the constructor.
                    configuracion = this.configuracionAdapter.fromJson(reader);
                    if (configuracion == null) {
                        throw Util.unexpectedNull("configuracion", "configuracion", reader);
                    }
            }
        }

        reader.endObject();
        // Missing keys are reported one at a time in this nested order, so an empty object {}
        // reports idUsuario first. Supplying it and retrying may then report nombre.
        if (idUsuario == null) {
            throw Util.missingProperty("idUsuario", "idUsuario", reader);
        } else {
            if (nombre == null) {
                throw Util.missingProperty("nombre", "nombre", reader);
            } else {
                if (paterno == null) {
                    throw Util.missingProperty("paterno", "paterno", reader);
                } else {
                    if (materno == null) {
                        throw Util.missingProperty("materno", "materno", reader);
                    } else {
                        if (status == null) {
                            throw Util.missingProperty("status", "status", reader);
                        } else {
                            if (sexo == null) {
                                throw Util.missingProperty("sexo", "sexo", reader);
                            } else {
                                if (correo == null) {
                                    throw Util.missingProperty("correo", "correo", reader);
                                } else {
                                    if (configuracion == null) {
                                        throw Util.missingProperty("configuracion", "configuracion", reader);
                                    } else {
                                        // Reached only when all eight values are non-null.
                                        // Example: an object with all seven strings set to "a"
                                        // plus a configuracion object yields Usuario("a", "a",
                                        // "a", "a", "a", "a", "a", configuracion).
                                        return new Config.Usuario(
                                                idUsuario,
                                                nombre,
                                                paterno,
                                                materno,
                                                status,
                                                sexo,
                                                correo,
                                                configuracion);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Config.Usuario usuario) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Usuario throws a NullPointerException; wrapping this adapter with nullSafe() is
        // the way to write JSON null.
        Objects.requireNonNull(usuario, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Keys are written in the order the options list gives them, so fromJson maps each key of
        // this output back to the same case.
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
        // The configuracion adapter writes the nested object inline, between this object's braces.
        this.configuracionAdapter.toJson(writer, usuario.getConfiguracion());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Fixed label returned when the adapter is printed.
        String result = "GeneratedJsonAdapter(Config.Usuario)";
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
