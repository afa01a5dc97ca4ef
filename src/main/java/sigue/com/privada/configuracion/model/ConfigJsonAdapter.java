/*
 * Moshi adapter that converts a JSON object into a Config and back. The constructor builds a
 * lookup table of the five key names and asks the Moshi instance for two delegates: one for the
 * nested Config.Usuario object and one shared by the four int properties. fromJson matches each
 * key against the table, reads its value through the right delegate, rejects JSON nulls and skips
 * unknown keys. Only after the object closes does it require all five properties and call the
 * Config constructor. toJson writes the same five keys, in the same order, through the same
 * delegates.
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

public final class ConfigJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Config.Usuario> usuarioAdapter;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(Config)");
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    public ConfigJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of names fixes the indices selectName returns, from usuario at 0 to
        // pedirCodigoResidente at 4, and the branches in fromJson rely on exactly that order.
        this.options = JsonReader.Options.of("usuario", "fraccQR", "guardias", "editaPerfil", "pedirCodigoResidente");
        this.usuarioAdapter = moshi.adapter(Config.Usuario.class, EmptySet.INSTANCE, "usuario");
        // The annotation set is empty, so Moshi supplies its plain adapter for the type; the
        // trailing name only labels Moshi's error reports.
        this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "fraccQR");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Config.Usuario usuario = null;
        // Boxed holders stay null until their key is read, which lets the checks after the loop
        // tell an absent key from a present one.
        Integer fraccQR = null;
        Integer guardias = null;
        Integer editaPerfil = null;
        Integer pedirCodigoResidente = null;
        while (reader.hasNext()) {
            // Yields the key's index in options, or -1 for a name not in the table.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Index 4 is the only match left at this point, so the presence
                                // test and the read share one condition. A JSON null there is
                                // rejected, and a repeated key simply overwrites the earlier
                                // value.
                                if (index == 4 && (pedirCodigoResidente = this.intAdapter.fromJson(reader)) == null) {
                                    throw Util.unexpectedNull("pedirCodigoResidente", "pedirCodigoResidente", reader);
                                }
                            } else {
                                editaPerfil = this.intAdapter.fromJson(reader);
                                if (editaPerfil == null) {
                                    throw Util.unexpectedNull("editaPerfil", "editaPerfil", reader);
                                }
                            }
                        } else {
                            guardias = this.intAdapter.fromJson(reader);
                            if (guardias == null) {
                                throw Util.unexpectedNull("guardias", "guardias", reader);
                            }
                        }
                    } else {
                        fraccQR = this.intAdapter.fromJson(reader);
                        if (fraccQR == null) {
                            throw Util.unexpectedNull("fraccQR", "fraccQR", reader);
                        }
                    }
                } else {
                    usuario = this.usuarioAdapter.fromJson(reader);
                    if (usuario == null) {
                        throw Util.unexpectedNull("usuario", "usuario", reader);
                    }
                }
            } else {
                // Unknown property: skip its name and value.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checks run in field order, so the first absent key is the one reported: an object
        // holding only usuario and fraccQR fails on guardias.
        if (usuario == null) {
            throw Util.missingProperty("usuario", "usuario", reader);
        }
        if (fraccQR == null) {
            throw Util.missingProperty("fraccQR", "fraccQR", reader);
        }
        int fraccQRValue = fraccQR.intValue();
        if (guardias == null) {
            throw Util.missingProperty("guardias", "guardias", reader);
        }
        int guardiasValue = guardias.intValue();
        if (editaPerfil == null) {
            throw Util.missingProperty("editaPerfil", "editaPerfil", reader);
        }
        int editaPerfilValue = editaPerfil.intValue();
        // The last test is reversed: the Config is built only when pedirCodigoResidente was seen,
        // otherwise control falls to the throw below.
        if (pedirCodigoResidente != null) {
            return new Config(usuario, fraccQRValue, guardiasValue, editaPerfilValue, pedirCodigoResidente.intValue());
        }
        throw Util.missingProperty("pedirCodigoResidente", "pedirCodigoResidente", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        Config config = (Config) value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The cast runs first, so a value of another type fails there, while null passes the cast
        // and is stopped here.
        Objects.requireNonNull(config, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("usuario");
        this.usuarioAdapter.toJson(writer, config.getUsuario());
        writer.name("fraccQR");
        this.intAdapter.toJson(writer, Integer.valueOf(config.getFraccQR()));
        writer.name("guardias");
        this.intAdapter.toJson(writer, Integer.valueOf(config.getGuardias()));
        writer.name("editaPerfil");
        this.intAdapter.toJson(writer, Integer.valueOf(config.getEditaPerfil()));
        writer.name("pedirCodigoResidente");
        this.intAdapter.toJson(writer, Integer.valueOf(config.getPedirCodigoResidente()));
        writer.endObject();
    }
}
