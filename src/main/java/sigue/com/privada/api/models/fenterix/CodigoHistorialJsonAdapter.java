/*
 * Converts CodigoHistorial objects to and from JSON objects with Moshi. The constructor builds a
 * table of accepted key names and looks up one delegate adapter per property type. fromJson
 * matches each incoming key by its index in that table, hands the value to the matching delegate,
 * and builds a CodigoHistorial once the object closes. toJson walks the getters and writes every
 * property under the same names. Only tipoAcceso and tipoVisita are required; every other property
 * may be absent or null and then stays null.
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

public final class CodigoHistorialJsonAdapter extends JsonAdapter<CodigoHistorial> {
    /**
     * Table of the fifteen accepted keys. selectName returns a key's zero-based position in this
     * list, so the order here must stay in step with the case numbers in fromJson. Inserting a
     * name shifts every later case.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<CodigoHistorial.TipoAcceso> tipoAccesoAdapter;

    /**
     * Although it is requested under the name "color", this one adapter reads and writes all nine
     * String properties.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<CodigoHistorial.TipoVisita> tipoVisitaAdapter;

    /**
     * Boxed Integer adapter, so a JSON null reads as null. It is shared by idMarca, idColor,
     * idModelo and claveProveedor.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;

    public CodigoHistorialJsonAdapter(final Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("color", "marca", "placa",
                "fechaCreacion", "idMarca", "nombre", "modelo", "paterno", "materno", "idColor",
                "idModelo", "tipoAcceso", "tipoVisita", "claveProveedor", "proveedor");
        this.options = of;
        // No qualifier annotations are asked for, so each lookup below gets Moshi's default
        // adapter for that type.
        EmptySet emptySet = EmptySet.INSTANCE;
        final JsonAdapter<String> jsonAdapter = moshi.adapter(String.class, emptySet, "color");
        this.nullableStringAdapter = jsonAdapter;
        final JsonAdapter<Integer> jsonAdapter2 = moshi.adapter(Integer.class, emptySet, "idMarca");
        this.nullableIntAdapter = jsonAdapter2;
        final JsonAdapter<CodigoHistorial.TipoAcceso> jsonAdapter3 = moshi.adapter(CodigoHistorial.TipoAcceso.class, emptySet, "tipoAcceso");
        this.tipoAccesoAdapter = jsonAdapter3;
        final JsonAdapter<CodigoHistorial.TipoVisita> jsonAdapter4 = moshi.adapter(CodigoHistorial.TipoVisita.class, emptySet, "tipoVisita");
        this.tipoVisitaAdapter = jsonAdapter4;
    }

    @Override
    public CodigoHistorial fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each property starts as null. After the loop, a null required field can only mean its
        // key never arrived, because an explicit JSON null already failed inside the loop.
        String color = null;
        String marca = null;
        String placa = null;
        String fechaCreacion = null;
        Integer idMarca = null;
        String nombre = null;
        String modelo = null;
        String paterno = null;
        String materno = null;
        Integer idColor = null;
        Integer idModelo = null;
        CodigoHistorial.TipoAcceso tipoAcceso = null;
        CodigoHistorial.TipoVisita tipoVisita = null;
        Integer claveProveedor = null;
        String proveedor = null;
        // Reads key/value pairs until the object ends. A repeated key is simply read again, so its
        // last value wins.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Keys not in the options table are skipped together with their whole value,
                // nested content included, so extra fields do not stop parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    color = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    marca = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    placa = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    fechaCreacion = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    idMarca = this.nullableIntAdapter.fromJson(reader);
                    break;
                case 5:
                    nombre = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    modelo = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 7:
                    paterno = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 8:
                    materno = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 9:
                    idColor = this.nullableIntAdapter.fromJson(reader);
                    break;
                case 10:
                    idModelo = this.nullableIntAdapter.fromJson(reader);
                    break;
                case 11:
                    tipoAcceso = this.tipoAccesoAdapter.fromJson(reader);
                    // A present but null tipoAcceso fails here at once, with an error naming the
                    // property and the reader's path, instead of reaching the missing-property
                    // check.
                    if (tipoAcceso == null) {
                        throw Util.unexpectedNull("tipoAcceso", "tipoAcceso", reader);
                    }
                    break;
                case 12:
                    tipoVisita = this.tipoVisitaAdapter.fromJson(reader);
                    if (tipoVisita == null) {
                        throw Util.unexpectedNull("tipoVisita", "tipoVisita", reader);
                    }
                    break;
                case 13:
                    claveProveedor = this.nullableIntAdapter.fromJson(reader);
                    break;
                case 14:
                    proveedor = this.nullableStringAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // Checked in order, so the first absent one is reported. For example, {"placa":"ABC"}
        // stops here with tipoAcceso missing, before tipoVisita is looked at.
        if (tipoAcceso == null) {
            throw Util.missingProperty("tipoAcceso", "tipoAcceso", reader);
        }
        if (tipoVisita == null) {
            throw Util.missingProperty("tipoVisita", "tipoVisita", reader);
        }
        // Arguments are positional. Same-typed neighbours such as paterno and materno would still
        // compile if swapped and would silently exchange data, so keep this list aligned with the
        // constructor's parameters.
        final CodigoHistorial codigoHistorial = new CodigoHistorial(color, marca, placa,
                fechaCreacion, idMarca, nombre, modelo, paterno, materno, idColor,
                idModelo, tipoAcceso, tipoVisita, claveProveedor, proveedor);
        return codigoHistorial;
    }

    @Override
    public void toJson(final JsonWriter writer, final CodigoHistorial value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null CodigoHistorial throws NullPointerException. To allow null, wrap the
        // adapter with nullSafe().
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Writes the fifteen properties in the options order. Null values go through their
        // delegates, and whether a name/null pair appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject();
        writer.name("color");
        this.nullableStringAdapter.toJson(writer, value.getColor());
        writer.name("marca");
        this.nullableStringAdapter.toJson(writer, value.getMarca());
        writer.name("placa");
        this.nullableStringAdapter.toJson(writer, value.getPlaca());
        writer.name("fechaCreacion");
        this.nullableStringAdapter.toJson(writer, value.getFechaCreacion());
        writer.name("idMarca");
        this.nullableIntAdapter.toJson(writer, value.getIdMarca());
        writer.name("nombre");
        this.nullableStringAdapter.toJson(writer, value.getNombre());
        writer.name("modelo");
        this.nullableStringAdapter.toJson(writer, value.getModelo());
        writer.name("paterno");
        this.nullableStringAdapter.toJson(writer, value.getPaterno());
        writer.name("materno");
        this.nullableStringAdapter.toJson(writer, value.getMaterno());
        writer.name("idColor");
        this.nullableIntAdapter.toJson(writer, value.getIdColor());
        writer.name("idModelo");
        this.nullableIntAdapter.toJson(writer, value.getIdModelo());
        writer.name("tipoAcceso");
        this.tipoAccesoAdapter.toJson(writer, value.getTipoAcceso());
        writer.name("tipoVisita");
        this.tipoVisitaAdapter.toJson(writer, value.getTipoVisita());
        writer.name("claveProveedor");
        this.nullableIntAdapter.toJson(writer, value.getClaveProveedor());
        writer.name("proveedor");
        this.nullableStringAdapter.toJson(writer, value.getProveedor());
        writer.endObject();
    }

    /**
     * Gives a readable label when the adapter is printed. The builder holds a single literal, so
     * the capacity argument only sizes its buffer.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(38);
        StringBuilder builder = sb.append("GeneratedJsonAdapter(CodigoHistorial)");
        Intrinsics.checkNotNullExpressionValue(builder.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return builder.toString();
    }
}
