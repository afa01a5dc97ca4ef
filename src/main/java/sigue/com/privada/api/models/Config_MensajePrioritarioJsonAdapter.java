/*
 * Moves Config.MensajePrioritario values between JSON objects and Java, handling eight keys. The
 * three integer keys idNotif, idFraccionamiento and idVivienda must be present and non-null, while
 * the five string keys may be absent or null. fromJson collects values into locals while it scans
 * keys in any order, then checks the required ones and builds the object. toJson writes all eight
 * keys back in the order of the options list.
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

public final class Config_MensajePrioritarioJsonAdapter extends JsonAdapter<Config.MensajePrioritario> {

    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Integer> intAdapter;

    public Config_MensajePrioritarioJsonAdapter(Moshi moshi) {
        // The order of these names fixes the case numbers in fromJson, with link at 0 and tipo at
        // 7. Reordering them without changing the switch would send values to the wrong fields.
        this.options = JsonReader.Options.of(
                "link",
                "idNotif",
                "fechahora",
                "titulo",
                "contenido",
                "idFraccionamiento",
                "idVivienda",
                "tipo");
        // One nullable String adapter serves link, fechahora, titulo, contenido and tipo. One int
        // adapter serves the three id keys.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "link");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "idNotif");
    }

    @Override
    public Config.MensajePrioritario fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Locals start as null, so after the loop a null marks a key that was never seen.
        Integer idNotif = null;
        Integer idFraccionamiento = null;
        String link = null;
        Integer idVivienda = null;
        String fechahora = null;
        String titulo = null;
        String contenido = null;
        String tipo = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unmatched names are consumed with skipName and their values with skipValue, so
                // unknown keys of any shape are ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    link = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    // A non-null Integer is needed here. A null result raises an unexpected-null
                    // error that carries the JSON path.
                    idNotif = this.intAdapter.fromJson(reader);
                    if (idNotif == null) {
                        throw Util.unexpectedNull("idNotif", "idNotif", reader);
                    }
                    break;
                case 2:
                    fechahora = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    titulo = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    contenido = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    idFraccionamiento = this.intAdapter.fromJson(reader);
                    if (idFraccionamiento == null) {
                        throw Util.unexpectedNull(
                                "idFraccionamiento",
                                "idFraccionamiento",
                                reader);
                    }
                    break;
                case 6:
                    idVivienda = this.intAdapter.fromJson(reader);
                    if (idVivienda == null) {
                        throw Util.unexpectedNull(
                                "idVivienda",
                                "idVivienda",
                                reader);
                    }
                    break;
                case 7:
                    // The last case has no break because it ends the switch.
                    tipo = this.nullableStringAdapter.fromJson(reader);
            }
        }

        reader.endObject();
        // Checks run for idNotif, then idFraccionamiento, then idVivienda, and each is unboxed
        // only after it is known to be non-null.
        if (idNotif == null) {
            throw Util.missingProperty("idNotif", "idNotif", reader);
        } else {
            int idNotifInt = idNotif;
            if (idFraccionamiento == null) {
                throw Util.missingProperty(
                        "idFraccionamiento",
                        "idFraccionamiento",
                        reader);
            } else {
                int idFraccionamientoInt = idFraccionamiento;
                if (idVivienda == null) {
                    throw Util.missingProperty(
                            "idVivienda",
                            "idVivienda",
                            reader);
                } else {
                    int idViviendaInt = idVivienda;
                    // Arguments follow the constructor's order, not the order the locals were
                    // declared in. Worked case:
                    // {"idNotif":5,"idFraccionamiento":2,"idVivienda":9,"x":1} skips x and returns
                    // MensajePrioritario(null, 5, null, null, null, 2, 9, null).
                    return new Config.MensajePrioritario(
                            link,
                            idNotifInt,
                            fechahora,
                            titulo,
                            contenido,
                            idFraccionamientoInt,
                            idViviendaInt,
                            tipo);
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Config.MensajePrioritario prioritario) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null argument throws a NullPointerException before beginObject, so nothing is written.
        Objects.requireNonNull(
                prioritario,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Keys are written in the same order as the options list. Nullable strings that are null
        // go through the writer's null handling.
        writer.name("link");
        this.nullableStringAdapter.toJson(writer, prioritario.getLink());
        writer.name("idNotif");
        this.intAdapter.toJson(writer, prioritario.getIdNotif());
        writer.name("fechahora");
        this.nullableStringAdapter.toJson(writer, prioritario.getFechahora());
        writer.name("titulo");
        this.nullableStringAdapter.toJson(writer, prioritario.getTitulo());
        writer.name("contenido");
        this.nullableStringAdapter.toJson(writer, prioritario.getContenido());
        writer.name("idFraccionamiento");
        this.intAdapter.toJson(writer, prioritario.getIdFraccionamiento());
        writer.name("idVivienda");
        this.intAdapter.toJson(writer, prioritario.getIdVivienda());
        writer.name("tipo");
        this.nullableStringAdapter.toJson(writer, prioritario.getTipo());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Fixed label for printing the adapter.
        String result = "GeneratedJsonAdapter(Config.MensajePrioritario)";
        Intrinsics.checkNotNullExpressionValue(
                result,
                "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
