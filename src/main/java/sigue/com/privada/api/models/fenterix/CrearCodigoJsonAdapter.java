/*
 * Converts CrearCodigo values to and from JSON objects with eighteen named properties, using
 * Moshi. The constructor asks Moshi once for one adapter per value type and keeps them with a name
 * table for every later call. The value types are text, boxed integer and four Codigo enums.
 * toJson writes all eighteen names in a fixed order, each through its adapter. fromJson reads
 * names in any order into locals and records in a bit mask which ones arrived. It then calls the
 * plain constructor when all arrived, or a reflected default-filling constructor, cached after
 * first use, when some did not.
 */
package sigue.com.privada.api.models.fenterix;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class CrearCodigoJsonAdapter extends JsonAdapter<CrearCodigo> {
    /**
     * One adapter per enum type. The code never checks for null, so a JSON null is passed on as
     * null, and null properties are handed to the writer as they are.
     */
    private final JsonAdapter<Codigo.TipoAcceso> nullableTipoAccesoAdapter;

    private final JsonAdapter<Codigo.TipoCodigo> nullableTipoCodigoAdapter;

    private final JsonAdapter<Codigo.TipoVigencia> nullableTipoVigenciaAdapter;

    private final JsonAdapter<Codigo.TipoVisita> nullableTipoVisitaAdapter;

    /**
     * Built from the boxed Integer class rather than int, so with Moshi's standard adapters a JSON
     * null reads as null instead of failing. It serves all six integer properties.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;

    /**
     * Shared by all eight text properties.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Name table for selectName. A name's position here is both its case number in fromJson and
     * the bit it clears there, so adding, removing or reordering names means renumbering the
     * switch and the masks too.
     */
    private final JsonReader.Options options;

    /**
     * Reflected default-filling constructor, looked up on first need. It is volatile so a value
     * stored by one thread is seen by others. Two threads may both do the lookup, and the later
     * store replaces the earlier one.
     */
    private volatile Constructor<CrearCodigo> constructorRef;

    public CrearCodigoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of(
                "idFraccionamiento",
                "idVivienda",
                "tipoAcceso",
                "tipoVisita",
                "nombre",
                "paterno",
                "materno",
                "idModelo",
                "idColor",
                "placa",
                "claveProveedor",
                "tipoVigencia",
                "horasCaptura",
                "fechaIni",
                "fechaFin",
                "horaIni",
                "horaFin",
                "tipoCodigo"
        );
        // No qualifier annotations apply, so every lookup passes an empty set. The third argument
        // only names a property for Moshi's messages, and the first name given labels an adapter
        // that is shared by several properties.
        Set emptySet = EmptySet.INSTANCE;
        JsonAdapter<String> adapter = moshi.adapter(String.class, emptySet, "idFraccionamiento");
        this.nullableStringAdapter = adapter;
        JsonAdapter<Codigo.TipoAcceso> adapter2 = moshi.adapter(
                Codigo.TipoAcceso.class,
                emptySet,
                "tipoAcceso"
        );
        this.nullableTipoAccesoAdapter = adapter2;
        JsonAdapter<Codigo.TipoVisita> adapter3 = moshi.adapter(
                Codigo.TipoVisita.class,
                emptySet,
                "tipoVisita"
        );
        this.nullableTipoVisitaAdapter = adapter3;
        JsonAdapter<Integer> adapter4 = moshi.adapter(
                Integer.class,
                emptySet,
                "idModelo"
        );
        this.nullableIntAdapter = adapter4;
        JsonAdapter<Codigo.TipoVigencia> adapter5 = moshi.adapter(
                Codigo.TipoVigencia.class,
                emptySet,
                "tipoVigencia"
        );
        this.nullableTipoVigenciaAdapter = adapter5;
        JsonAdapter<Codigo.TipoCodigo> adapter6 = moshi.adapter(
                Codigo.TipoCodigo.class,
                emptySet,
                "tipoCodigo"
        );
        this.nullableTipoCodigoAdapter = adapter6;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CrearCodigo crearCodigo) throws java.io.IOException {
        // A null target is rejected before anything is written, although its properties may still
        // be null.
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(crearCodigo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();

        // Names are written in options order. A null value is emitted as JSON null, or dropped
        // with its name when the writer's serializeNulls is off.
        jsonWriter.name("idFraccionamiento");
        nullableStringAdapter.toJson(jsonWriter, crearCodigo.getIdFraccionamiento());

        jsonWriter.name("idVivienda");
        nullableStringAdapter.toJson(jsonWriter, crearCodigo.getIdVivienda());

        jsonWriter.name("tipoAcceso");
        nullableTipoAccesoAdapter.toJson(jsonWriter, crearCodigo.getTipoAcceso());

        jsonWriter.name("tipoVisita");
        nullableTipoVisitaAdapter.toJson(jsonWriter, crearCodigo.getTipoVisita());

        jsonWriter.name("nombre");
        nullableStringAdapter.toJson(jsonWriter, crearCodigo.getNombre());

        jsonWriter.name("paterno");
        nullableStringAdapter.toJson(jsonWriter, crearCodigo.getPaterno());

        jsonWriter.name("materno");
        nullableStringAdapter.toJson(jsonWriter, crearCodigo.getMaterno());

        jsonWriter.name("idModelo");
        nullableIntAdapter.toJson(jsonWriter, crearCodigo.getIdModelo());

        jsonWriter.name("idColor");
        nullableIntAdapter.toJson(jsonWriter, crearCodigo.getIdColor());

        jsonWriter.name("placa");
        nullableStringAdapter.toJson(jsonWriter, crearCodigo.getPlaca());

        jsonWriter.name("claveProveedor");
        nullableIntAdapter.toJson(jsonWriter, crearCodigo.getClaveProveedor());

        jsonWriter.name("tipoVigencia");
        nullableTipoVigenciaAdapter.toJson(jsonWriter, crearCodigo.getTipoVigencia());

        jsonWriter.name("horasCaptura");
        nullableIntAdapter.toJson(jsonWriter, crearCodigo.getHorasCaptura());

        jsonWriter.name("fechaIni");
        nullableStringAdapter.toJson(jsonWriter, crearCodigo.getFechaIni());

        jsonWriter.name("fechaFin");
        nullableStringAdapter.toJson(jsonWriter, crearCodigo.getFechaFin());

        jsonWriter.name("horaIni");
        nullableIntAdapter.toJson(jsonWriter, crearCodigo.getHoraIni());

        jsonWriter.name("horaFin");
        nullableIntAdapter.toJson(jsonWriter, crearCodigo.getHoraFin());

        jsonWriter.name("tipoCodigo");
        nullableTipoCodigoAdapter.toJson(jsonWriter, crearCodigo.getTipoCodigo());

        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // Returns a fixed label naming the adapter and its target type, independent of the
        // instance.
        StringBuilder stringBuilder = new StringBuilder(31);
        stringBuilder.append("GeneratedJsonAdapter");
        stringBuilder.append('(');
        stringBuilder.append("CrearCodigo");
        stringBuilder.append(')');
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb;
    }

    /**
     * Unknown names are skipped, and a repeated name keeps its last value. A property given as
     * JSON null counts as present, so it yields null rather than the constructor default.
     */
    @Override
    public CrearCodigo fromJson(JsonReader jsonReader) throws java.io.IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");

            jsonReader.beginObject();

            // Each property read clears its bit; all cleared means no defaults are needed.
            int mask = -1;

            // Every local starts null, which is also what an absent property would hold. Only the
            // mask tells an absent property from one that was explicitly null.
            String idFraccionamiento = null;
            String idVivienda = null;
            Codigo.TipoAcceso tipoAcceso = null;
            Codigo.TipoVisita tipoVisita = null;
            String nombre = null;
            String paterno = null;
            String materno = null;
            Integer idModelo = null;
            Integer idColor = null;
            String placa = null;
            Integer claveProveedor = null;
            Codigo.TipoVigencia tipoVigencia = null;
            Integer horasCaptura = null;
            String fechaIni = null;
            String fechaFin = null;
            Integer horaIni = null;
            Integer horaFin = null;
            Codigo.TipoCodigo tipoCodigo = null;

            while (jsonReader.hasNext()) {
                // selectName returns the name's index in options, or -1 for a name not in the
                // table. For -1, the name and its whole value, nested content included, are
                // skipped.
                switch (jsonReader.selectName(options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;

                    // Case n reads its value with the matching adapter and clears bit n. For
                    // example, case 4 (nombre) clears 1 << 4 = 16.
                    case 0:
                        idFraccionamiento = nullableStringAdapter.fromJson(jsonReader);
                        mask &= ~1;
                        break;

                    case 1:
                        idVivienda = nullableStringAdapter.fromJson(jsonReader);
                        mask &= ~2;
                        break;

                    case 2:
                        tipoAcceso = nullableTipoAccesoAdapter.fromJson(jsonReader);
                        mask &= ~4;
                        break;

                    case 3:
                        tipoVisita = nullableTipoVisitaAdapter.fromJson(jsonReader);
                        mask &= ~8;
                        break;

                    case 4:
                        nombre = nullableStringAdapter.fromJson(jsonReader);
                        mask &= ~16;
                        break;

                    case 5:
                        paterno = nullableStringAdapter.fromJson(jsonReader);
                        mask &= ~32;
                        break;

                    case 6:
                        materno = nullableStringAdapter.fromJson(jsonReader);
                        mask &= ~64;
                        break;

                    case 7:
                        idModelo = nullableIntAdapter.fromJson(jsonReader);
                        mask &= ~128;
                        break;

                    case 8:
                        idColor = nullableIntAdapter.fromJson(jsonReader);
                        mask &= ~256;
                        break;

                    case 9:
                        placa = nullableStringAdapter.fromJson(jsonReader);
                        mask &= ~512;
                        break;

                    case 10:
                        claveProveedor = nullableIntAdapter.fromJson(jsonReader);
                        mask &= ~1024;
                        break;

                    case 11:
                        tipoVigencia = nullableTipoVigenciaAdapter.fromJson(jsonReader);
                        mask &= ~2048;
                        break;

                    case 12:
                        horasCaptura = nullableIntAdapter.fromJson(jsonReader);
                        mask &= ~4096;
                        break;

                    case 13:
                        fechaIni = nullableStringAdapter.fromJson(jsonReader);
                        mask &= ~8192;
                        break;

                    case 14:
                        fechaFin = nullableStringAdapter.fromJson(jsonReader);
                        mask &= ~16384;
                        break;

                    case 15:
                        horaIni = nullableIntAdapter.fromJson(jsonReader);
                        // The same rule is written as negative literals here: -32769 is ~(1 <<
                        // 15), -65537 is ~(1 << 16), and -131073 is ~(1 << 17).
                        mask &= -32769;
                        break;

                    case 16:
                        horaFin = nullableIntAdapter.fromJson(jsonReader);
                        mask &= -65537;
                        break;

                    case 17:
                        tipoCodigo = nullableTipoCodigoAdapter.fromJson(jsonReader);
                        mask &= -131073;
                        break;
                }
            }

            jsonReader.endObject();

            // Bits 0 to 17 belong to the eighteen properties, and -1 with those bits cleared is
            // -(1 << 18) = -262144. So this branch runs only when every name appeared at least
            // once, and no reflection is needed.
            if (mask == -262144) {
                return new CrearCodigo(
                        idFraccionamiento,
                        idVivienda,
                        tipoAcceso,
                        tipoVisita,
                        nombre,
                        paterno,
                        materno,
                        idModelo,
                        idColor,
                        placa,
                        claveProveedor,
                        tipoVigencia,
                        horasCaptura,
                        fechaIni,
                        fechaFin,
                        horaIni,
                        horaFin,
                        tipoCodigo
                );
            } else {
                // The volatile field is read once into a local, so the null check and the later
                // use see the same reference.
                Constructor<CrearCodigo> constructorRef = this.constructorRef;

                if (constructorRef == null) {
                    // Looks up the constructor taking the eighteen values plus an int mask and a
                    // DEFAULT_CONSTRUCTOR_MARKER-typed slot. Under Kotlin's default-argument
                    // convention, each set bit in that mask makes the constructor use the
                    // parameter's default.
                    constructorRef = CrearCodigo.class.getDeclaredConstructor(
                            String.class,
                            String.class,
                            Codigo.TipoAcceso.class,
                            Codigo.TipoVisita.class,
                            String.class,
                            String.class,
                            String.class,
                            Integer.class,
                            Integer.class,
                            String.class,
                            Integer.class,
                            Codigo.TipoVigencia.class,
                            Integer.class,
                            String.class,
                            String.class,
                            Integer.class,
                            Integer.class,
                            Codigo.TipoCodigo.class,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    );

                    this.constructorRef = constructorRef;

                    Intrinsics.checkNotNullExpressionValue(
                            constructorRef,
                            "CrearCodigo::class.java.\u2026his.constructorRef = it }"
                    );
                }

                // Passes the mask as the loop left it. For example, input {"nombre":"x"} gives -1
                // & ~16 = -17. Bit 4 is clear and bits 0-3 and 5-17 are set, so nombre gets "x"
                // and the other seventeen parameters get their defaults. The marker slot receives
                // null.
                CrearCodigo newInstance = constructorRef.newInstance(
                        idFraccionamiento,
                        idVivienda,
                        tipoAcceso,
                        tipoVisita,
                        nombre,
                        paterno,
                        materno,
                        idModelo,
                        idColor,
                        placa,
                        claveProveedor,
                        tipoVigencia,
                        horasCaptura,
                        fechaIni,
                        fechaFin,
                        horaIni,
                        horaFin,
                        tipoCodigo,
                        mask,
                        null
                );

                Intrinsics.checkNotNullExpressionValue(
                        newInstance,
                        "localConstructor.newInst\u2026torMarker */ null\n      )"
                );

                return newInstance;
            }
        } catch (Throwable thrown) {
            // Every failure is rethrown as the same object, so undeclared checked reflection
            // exceptions can leave this method. The failure may come from the reader, an adapter
            // or the reflective lookup. An exception thrown inside the constructor arrives wrapped
            // in InvocationTargetException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails at run time and the throwable propagates as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...), since
        // the method never returns normally.
        throw (T) thrown;
    }
}
