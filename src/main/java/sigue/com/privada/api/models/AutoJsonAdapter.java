/*
 * Converts between JSON objects and Auto values with Moshi, reading and writing the ten keys
 * id_auto through tarjeta. The constructor asks the Moshi instance for one adapter per value type,
 * and fromJson and toJson hand every key to those shared adapters. Reading accepts keys in any
 * order, skips unknown ones and requires only id_auto. Writing emits all ten names in a fixed
 * order.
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

public final class AutoJsonAdapter extends JsonAdapter<Auto> {

    /**
     * Key table built once. selectName returns a key's position in this list, so the case numbers
     * in fromJson must follow this order; for example "placa" is 6.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<Auto.Status> nullableStatusAdapter;

    public AutoJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("id_auto", "marca", "modelo", "ano", "color", "origen", "placa", "status", "pin", "tarjeta");
        // Integer.TYPE is int.class, so this asks for Moshi's primitive int adapter, which is used
        // only for the required id_auto. ano uses the boxed Integer adapter so that it may stay
        // null.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "id_auto");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "marca");
        this.nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "ano");
        this.nullableStatusAdapter = moshi.adapter(Auto.Status.class, EmptySet.INSTANCE, "status");
    }

    @Override
    public Auto fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer id_auto = null;
        String marca = null;
        String modelo = null;
        Integer ano = null;
        String color = null;
        String origen = null;
        String placa = null;
        Auto.Status status = null;
        String pin = null;
        String tarjeta = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // selectName leaves an unmatched name unread and returns -1. The name and then its
                // whole value, nested or not, are skipped to reach the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    id_auto = this.intAdapter.fromJson(reader);
                    if (id_auto == null) {
                        throw Util.unexpectedNull("id_auto", "id_auto", reader);
                    }
                    break;
                case 1:
                    marca = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    modelo = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    ano = this.nullableIntAdapter.fromJson(reader);
                    break;
                case 4:
                    color = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    origen = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    placa = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 7:
                    status = this.nullableStatusAdapter.fromJson(reader);
                    break;
                case 8:
                    pin = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 9:
                    tarjeta = this.nullableStringAdapter.fromJson(reader);
            }
        }

        // The required check comes after the closing brace is consumed, so a missing id_auto is
        // reported with the reader's path. For {"id_auto":3,"placa":"X"} the result is Auto(3,
        // null, null, null, null, null, "X", null, null, null).
        reader.endObject();
        if (id_auto == null) {
            throw Util.missingProperty("id_auto", "id_auto", reader);
        } else {
            return new Auto(id_auto
                    , marca,
                    modelo,
                    ano,
                    color,
                    origen,
                    placa,
                    status,
                    pin,
                    tarjeta);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Auto value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null Auto is refused here with a NullPointerException. Callers that want JSON
        // null output wrap this adapter with nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id_auto");
        // Every key is written, including the nullable ones. How a null value appears depends on
        // the writer's serializeNulls setting.
        this.intAdapter.toJson(writer, value_.getId_auto());
        writer.name("marca");
        this.nullableStringAdapter.toJson(writer, value_.getMarca());
        writer.name("modelo");
        this.nullableStringAdapter.toJson(writer, value_.getModelo());
        writer.name("ano");
        this.nullableIntAdapter.toJson(writer, value_.getAno());
        writer.name("color");
        this.nullableStringAdapter.toJson(writer, value_.getColor());
        writer.name("origen");
        this.nullableStringAdapter.toJson(writer, value_.getOrigen());
        writer.name("placa");
        this.nullableStringAdapter.toJson(writer, value_.getPlaca());
        writer.name("status");
        this.nullableStatusAdapter.toJson(writer, value_.getStatus());
        writer.name("pin");
        this.nullableStringAdapter.toJson(writer, value_.getPin());
        writer.name("tarjeta");
        this.nullableStringAdapter.toJson(writer, value_.getTarjeta());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Fixed label that identifies this adapter when it is printed.
        String result = "GeneratedJsonAdapter(Auto)";
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
