/*
 * Converts Codigo objects to and from JSON with Moshi, using a table-driven scheme. The
 * constructor fixes twenty-five key names and picks a delegate adapter per property type. fromJson
 * routes each key by its index in that table to a delegate and builds a Codigo after the object
 * closes, and toJson writes all properties back under the same names. Seven properties are
 * required: the integers id, idFraccionamiento and idVivienda, and the enums tipoAcceso,
 * tipoVisita, tipoVigencia and tipoCodigo. A JSON null for any of these fails as soon as it is
 * read, while an absent one fails only after the whole object has been consumed.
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

public final class CodigoJsonAdapter extends JsonAdapter<Codigo> {
    /**
     * Key table where selectName yields the zero-based position, so case 0 is id and case 24 is
     * restan. Adding or moving a name here requires renumbering every later case in fromJson.
     */
    private final JsonReader.Options options;

    /**
     * Adapter for primitive int (Integer.TYPE). It is used for the three id fields both when
     * reading them and when writing their getters.
     */
    private final JsonAdapter<Integer> intAdapter;

    /**
     * One adapter per enum type. Each is fetched once here and reused for every read and write.
     */
    private final JsonAdapter<Codigo.TipoAcceso> tipoAccesoAdapter;

    private final JsonAdapter<Codigo.TipoVisita> tipoVisitaAdapter;

    /**
     * Shared by all sixteen String properties, from nombre through restan, even though it was
     * requested under the name "nombre".
     */
    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Boxed Integer adapter for claveProveedor and horasCaptura, which, unlike the ids, may be
     * null or absent.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;

    private final JsonAdapter<Codigo.TipoVigencia> tipoVigenciaAdapter;

    private final JsonAdapter<Codigo.TipoCodigo> tipoCodigoAdapter;

    public CodigoJsonAdapter(final Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("id", "idFraccionamiento",
                "idVivienda", "tipoAcceso", "tipoVisita", "nombre", "paterno", "materno", "marca",
                "modelo", "color", "placa", "fechaCreacion", "claveProveedor", "proveedor",
                "tipoVigencia", "fechaExpiracion", "horasCaptura", "fechaIni", "fechaFin",
                "horaIni", "horaFin", "tipoCodigo", "codigo", "restan");
        this.options = of;
        EmptySet emptySet = EmptySet.INSTANCE;
        // Integer.TYPE requests the primitive int adapter, which is separate from the boxed
        // Integer.class adapter requested below for the optional integers.
        final JsonAdapter<Integer> jsonAdapter = moshi.adapter(Integer.TYPE, emptySet, "id");
        this.intAdapter = jsonAdapter;
        final JsonAdapter<Codigo.TipoAcceso> jsonAdapter2 = moshi.adapter(Codigo.TipoAcceso.class, emptySet, "tipoAcceso");
        this.tipoAccesoAdapter = jsonAdapter2;
        final JsonAdapter<Codigo.TipoVisita> jsonAdapter3 = moshi.adapter(Codigo.TipoVisita.class, emptySet, "tipoVisita");
        this.tipoVisitaAdapter = jsonAdapter3;
        final JsonAdapter<String> jsonAdapter4 = moshi.adapter(String.class, emptySet, "nombre");
        this.nullableStringAdapter = jsonAdapter4;
        final JsonAdapter<Integer> jsonAdapter5 = moshi.adapter(Integer.class, emptySet, "claveProveedor");
        this.nullableIntAdapter = jsonAdapter5;
        final JsonAdapter<Codigo.TipoVigencia> jsonAdapter6 = moshi.adapter(Codigo.TipoVigencia.class, emptySet, "tipoVigencia");
        this.tipoVigenciaAdapter = jsonAdapter6;
        final JsonAdapter<Codigo.TipoCodigo> jsonAdapter7 = moshi.adapter(Codigo.TipoCodigo.class, emptySet, "tipoCodigo");
        this.tipoCodigoAdapter = jsonAdapter7;
    }

    @Override
    public Codigo fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // All twenty-five locals start null. After the loop, a null required field means its key
        // never appeared, because a JSON null for it already threw inside the loop.
        Integer id = null;
        Integer idFraccionamiento = null;
        Integer idVivienda = null;
        Codigo.TipoAcceso tipoAcceso = null;
        Codigo.TipoVisita tipoVisita = null;
        String nombre = null;
        String paterno = null;
        String materno = null;
        String marca = null;
        String modelo = null;
        String color = null;
        String placa = null;
        String fechaCreacion = null;
        Integer claveProveedor = null;
        String proveedor = null;
        Codigo.TipoVigencia tipoVigencia = null;
        String fechaExpiracion = null;
        Integer horasCaptura = null;
        String fechaIni = null;
        String fechaFin = null;
        String horaIni = null;
        String horaFin = null;
        Codigo.TipoCodigo tipoCodigo = null;
        String codigo = null;
        String restan = null;
        // Consumes the object key by key. A duplicated key is read again, and its last value is
        // the one kept.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys are skipped along with their entire value, nested objects included,
                // so additional fields do not break parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = this.intAdapter.fromJson(reader);
                    // Rejects a null result before it is stored. The error names the property and
                    // the JSON path, which keeps the later unboxing of id from ever seeing null.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    idFraccionamiento = this.intAdapter.fromJson(reader);
                    if (idFraccionamiento == null) {
                        throw Util.unexpectedNull("idFraccionamiento", "idFraccionamiento", reader);
                    }
                    break;
                case 2:
                    idVivienda = this.intAdapter.fromJson(reader);
                    if (idVivienda == null) {
                        throw Util.unexpectedNull("idVivienda", "idVivienda", reader);
                    }
                    break;
                case 3:
                    tipoAcceso = this.tipoAccesoAdapter.fromJson(reader);
                    if (tipoAcceso == null) {
                        throw Util.unexpectedNull("tipoAcceso", "tipoAcceso", reader);
                    }
                    break;
                case 4:
                    tipoVisita = this.tipoVisitaAdapter.fromJson(reader);
                    if (tipoVisita == null) {
                        throw Util.unexpectedNull("tipoVisita", "tipoVisita", reader);
                    }
                    break;
                case 5:
                    nombre = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    paterno = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 7:
                    materno = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 8:
                    marca = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 9:
                    modelo = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 10:
                    color = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 11:
                    placa = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 12:
                    fechaCreacion = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 13:
                    claveProveedor = this.nullableIntAdapter.fromJson(reader);
                    break;
                case 14:
                    proveedor = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 15:
                    tipoVigencia = this.tipoVigenciaAdapter.fromJson(reader);
                    // Enum properties are required like the ids. A null tipoVigencia is reported
                    // here rather than being stored.
                    if (tipoVigencia == null) {
                        throw Util.unexpectedNull("tipoVigencia", "tipoVigencia", reader);
                    }
                    break;
                case 16:
                    fechaExpiracion = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 17:
                    horasCaptura = this.nullableIntAdapter.fromJson(reader);
                    break;
                case 18:
                    fechaIni = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 19:
                    fechaFin = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 20:
                    horaIni = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 21:
                    horaFin = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 22:
                    tipoCodigo = this.tipoCodigoAdapter.fromJson(reader);
                    if (tipoCodigo == null) {
                        throw Util.unexpectedNull("tipoCodigo", "tipoCodigo", reader);
                    }
                    break;
                case 23:
                    codigo = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 24:
                    restan = this.nullableStringAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // Required fields are checked in a fixed order, and only the first absent one is reported.
        // For example, {"id":5} fails naming idFraccionamiento, even though idVivienda and all
        // four enums are missing too.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        // Unboxing happens only after the null check, so a missing id becomes a missing-property
        // error rather than a NullPointerException.
        int intValue = id;
        if (idFraccionamiento == null) {
            throw Util.missingProperty("idFraccionamiento", "idFraccionamiento", reader);
        }
        int intValue2 = idFraccionamiento;
        if (idVivienda == null) {
            throw Util.missingProperty("idVivienda", "idVivienda", reader);
        }
        int intValue3 = idVivienda;
        // The enum checks involve no unboxing. They guarantee the constructor never receives null
        // for these four values.
        if (tipoAcceso == null) {
            throw Util.missingProperty("tipoAcceso", "tipoAcceso", reader);
        }
        if (tipoVisita == null) {
            throw Util.missingProperty("tipoVisita", "tipoVisita", reader);
        }
        if (tipoVigencia == null) {
            throw Util.missingProperty("tipoVigencia", "tipoVigencia", reader);
        }
        if (tipoCodigo == null) {
            throw Util.missingProperty("tipoCodigo", "tipoCodigo", reader);
        }
        // All twenty-five values are passed positionally. Many neighbours share a type (fechaIni
        // and fechaFin, horaIni and horaFin, codigo and restan), so a swap would compile and
        // silently misassign data.
        final Codigo codigoObj = new Codigo(intValue, intValue2, intValue3, tipoAcceso,
                tipoVisita, nombre, paterno, materno, marca, modelo, color, placa, fechaCreacion,
                claveProveedor, proveedor, tipoVigencia, fechaExpiracion, horasCaptura, fechaIni,
                fechaFin, horaIni, horaFin, tipoCodigo, codigo, restan);
        return codigoObj;
    }

    @Override
    public void toJson(final JsonWriter writer, final Codigo codigo) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null Codigo throws NullPointerException with this message. Wrap the adapter
        // with nullSafe() to allow null.
        Objects.requireNonNull(codigo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Writes every property in the key-table order, so fromJson can read the output back. Null
        // optional values are passed to their delegates and are either dropped or written as null,
        // depending on the writer's serializeNulls setting.
        writer.beginObject();
        writer.name("id");
        this.intAdapter.toJson(writer, codigo.getId());
        writer.name("idFraccionamiento");
        this.intAdapter.toJson(writer, codigo.getIdFraccionamiento());
        writer.name("idVivienda");
        this.intAdapter.toJson(writer, codigo.getIdVivienda());
        writer.name("tipoAcceso");
        this.tipoAccesoAdapter.toJson(writer, codigo.getTipoAcceso());
        writer.name("tipoVisita");
        this.tipoVisitaAdapter.toJson(writer, codigo.getTipoVisita());
        writer.name("nombre");
        this.nullableStringAdapter.toJson(writer, codigo.getNombre());
        writer.name("paterno");
        this.nullableStringAdapter.toJson(writer, codigo.getPaterno());
        writer.name("materno");
        this.nullableStringAdapter.toJson(writer, codigo.getMaterno());
        writer.name("marca");
        this.nullableStringAdapter.toJson(writer, codigo.getMarca());
        writer.name("modelo");
        this.nullableStringAdapter.toJson(writer, codigo.getModelo());
        writer.name("color");
        this.nullableStringAdapter.toJson(writer, codigo.getColor());
        writer.name("placa");
        this.nullableStringAdapter.toJson(writer, codigo.getPlaca());
        writer.name("fechaCreacion");
        this.nullableStringAdapter.toJson(writer, codigo.getFechaCreacion());
        writer.name("claveProveedor");
        this.nullableIntAdapter.toJson(writer, codigo.getClaveProveedor());
        writer.name("proveedor");
        this.nullableStringAdapter.toJson(writer, codigo.getProveedor());
        writer.name("tipoVigencia");
        this.tipoVigenciaAdapter.toJson(writer, codigo.getTipoVigencia());
        writer.name("fechaExpiracion");
        this.nullableStringAdapter.toJson(writer, codigo.getFechaExpiracion());
        writer.name("horasCaptura");
        this.nullableIntAdapter.toJson(writer, codigo.getHorasCaptura());
        writer.name("fechaIni");
        this.nullableStringAdapter.toJson(writer, codigo.getFechaIni());
        writer.name("fechaFin");
        this.nullableStringAdapter.toJson(writer, codigo.getFechaFin());
        writer.name("horaIni");
        this.nullableStringAdapter.toJson(writer, codigo.getHoraIni());
        writer.name("horaFin");
        this.nullableStringAdapter.toJson(writer, codigo.getHoraFin());
        writer.name("tipoCodigo");
        this.tipoCodigoAdapter.toJson(writer, codigo.getTipoCodigo());
        writer.name("codigo");
        this.nullableStringAdapter.toJson(writer, codigo.getCodigo());
        writer.name("restan");
        this.nullableStringAdapter.toJson(writer, codigo.getRestan());
        writer.endObject();
    }

    /**
     * Supplies a readable label when the adapter is printed. The builder contains only this
     * literal, so the capacity argument merely presizes it.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(35);
        StringBuilder builder = sb.append("GeneratedJsonAdapter(Codigo)");
        Intrinsics.checkNotNullExpressionValue(builder.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return builder.toString();
    }
}
