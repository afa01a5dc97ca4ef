/*
 * Reads and writes Config objects. Their JSON holds a list of priority messages, a nested usuario
 * object and three integers. The list and the nested object are handled by adapters the Moshi
 * instance resolves for List<Config.MensajePrioritario> and Config.Usuario, so one read walks the
 * whole tree. All five keys are required on input, and all five are written on output.
 */
package sigue.com.privada.api.models;

import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigJsonAdapter extends JsonAdapter<Config> {

    /**
     * Key positions here are the case numbers in fromJson: mensajesPrioritarios 0, usuario 1,
     * fraccQR 2, guardias 3, editaPerfil 4.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<List<Config.MensajePrioritario>> mutableListOfMensajePrioritarioAdapter;
    private final JsonAdapter<Config.Usuario> usuarioAdapter;
    private final JsonAdapter<Integer> intAdapter;

    public ConfigJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("mensajesPrioritarios", "usuario", "fraccQR", "guardias", "editaPerfil");
        // Types.newParameterizedType builds the List<Config.MensajePrioritario> type. Moshi then
        // returns a list adapter that reads a JSON array one element at a time with the element
        // adapter.
        this.mutableListOfMensajePrioritarioAdapter = moshi.adapter(Types.newParameterizedType(List.class, Config.MensajePrioritario.class), EmptySet.INSTANCE, "mensajesPrioritarios");
        this.usuarioAdapter = moshi.adapter(Config.Usuario.class, EmptySet.INSTANCE, "usuario");
        // One int adapter is shared by fraccQR, guardias and editaPerfil.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "fraccQR");
    }

    @Override
    public Config fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer fraccQR = null;
        Integer guardias = null;
        List<Config.MensajePrioritario> mensajesPrioritarios = null;
        Integer editaPerfil = null;
        Config.Usuario usuario = null;

        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A null list, as from "mensajesPrioritarios":null, is rejected. An empty
                    // array passes and gives an empty list.
                    List<Config.MensajePrioritario> list = this.mutableListOfMensajePrioritarioAdapter.fromJson(reader);
                    if (list == null) {
                        throw Util.unexpectedNull("mensajesPrioritarios", "mensajesPrioritarios", reader);
                    }

                    mensajesPrioritarios = list;
                    break;
                case 1:
                    Config.Usuario readUsuario = this.usuarioAdapter.fromJson(reader);
                    if (readUsuario == null) {
                        throw Util.unexpectedNull("usuario", "usuario", reader);
                    }

                    usuario = readUsuario;
                    break;
                case 2:
                    Integer readFraccQR = this.intAdapter.fromJson(reader);
                    if (readFraccQR == null) {
                        throw Util.unexpectedNull("fraccQR", "fraccQR", reader);
                    }

                    fraccQR = readFraccQR;
                    break;
                case 3:
                    // Assigned straight from the adapter, unlike the cases above, but the same
                    // null check applies. A repeated key keeps its last value.
                    guardias = this.intAdapter.fromJson(reader);
                    if (guardias == null) {
                        throw Util.unexpectedNull("guardias", "guardias", reader);
                    }
                    break;
                case 4:
                    editaPerfil = this.intAdapter.fromJson(reader);
                    if (editaPerfil == null) {
                        throw Util.unexpectedNull("editaPerfil", "editaPerfil", reader);
                    }
            }
        }

        reader.endObject();
        // Required keys are checked in the order mensajesPrioritarios, usuario, fraccQR, guardias,
        // editaPerfil. When several are absent, only the first in that order is named in the
        // error.
        if (mensajesPrioritarios == null) {
            throw Util.missingProperty("mensajesPrioritarios", "mensajesPrioritarios", reader);
        } else if (usuario == null) {
            throw Util.missingProperty("usuario", "usuario", reader);
        } else if (fraccQR == null) {
            throw Util.missingProperty("fraccQR", "fraccQR", reader);
        } else {
            // Unboxed to int only after the null check, so the unboxing cannot throw.
            int fraccQRValue = fraccQR;
            if (guardias == null) {
                throw Util.missingProperty("guardias", "guardias", reader);
            } else {
                int guardiasValue = guardias;
                if (editaPerfil == null) {
                    throw Util.missingProperty("editaPerfil", "editaPerfil", reader);
                } else {
                    // Example:
                    // {"mensajesPrioritarios":[],"usuario":{...},"fraccQR":1,"guardias":0,"editaPerfil":1}
                    // gives Config([], usuario, 1, 0, 1).
                    return new Config(mensajesPrioritarios, usuario, fraccQRValue, guardiasValue, editaPerfil);
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Config value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Config throws a NullPointerException; wrap this adapter with nullSafe() to emit
        // JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("mensajesPrioritarios");
        // The list and usuario are written through their adapters, which produce a nested array
        // and a nested object in place.
        this.mutableListOfMensajePrioritarioAdapter.toJson(writer, value_.getMensajesPrioritarios());
        writer.name("usuario");
        this.usuarioAdapter.toJson(writer, value_.getUsuario());
        writer.name("fraccQR");
        this.intAdapter.toJson(writer, value_.getFraccQR());
        writer.name("guardias");
        this.intAdapter.toJson(writer, value_.getGuardias());
        writer.name("editaPerfil");
        this.intAdapter.toJson(writer, value_.getEditaPerfil());
        writer.endObject();
    }

    @Override
    public String toString() {
        String result = "GeneratedJsonAdapter(Config)";
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
