/*
 * Converts JSON objects with snake_case property names to and from Mensaje. Only id_notif and
 * id_tipo_notif are required non-null integers. The other seven properties accept null and stay
 * null when absent, and leido is one of them, held as a nullable Integer. fromJson collects values
 * by name in any order, checks the two ids, and passes all nine values to the constructor in table
 * order. toJson writes the same nine names in that same order.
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
 * JsonAdapter for {@link Mensaje}.
 *
 * <p>This adapter is NOT null-safe. You must call {@code nullSafe()} on it when using it to
 * fromJson / toJson a nullable {@link Mensaje}.
 */
public final class MensajeJsonAdapter extends JsonAdapter<sigue.com.privada.api.models.Mensaje> {
    @org.jetbrains.annotations.NotNull()
    private final JsonReader.Options options = JsonReader.Options.of("id_notif", "id_tipo_notif", "descr_tipo_notif", "titulo", "contenido",
            "fecha_hora", "fecha_hora_acceso", "leido", "link");
    @org.jetbrains.annotations.NotNull()
    private final JsonAdapter<java.lang.String> nullableStringAdapter;
    @org.jetbrains.annotations.NotNull()
    private final JsonAdapter<java.lang.Integer> intAdapter;
    @org.jetbrains.annotations.NotNull()
    private final JsonAdapter<java.lang.Integer> nullableIntAdapter;
    
    public MensajeJsonAdapter(@org.jetbrains.annotations.NotNull()
    Moshi moshi) {
        super();
        // Two integer delegates are kept. intAdapter serves the required ids, and a null result
        // from it is rejected below. nullableIntAdapter serves leido, and a null result from it is
        // kept.
        intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "id_notif");
        nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "descr_tipo_notif");
        nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "leido");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public sigue.com.privada.api.models.Mensaje fromJson(@org.jetbrains.annotations.NotNull()
    JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        Integer idNotif = null;
        Integer idTipoNotif = null;
        String descrTipoNotif = null;
        String titulo = null;
        String contenido = null;
        String fechaHora = null;
        String fechaHoraAcceso = null;
        Integer leido = null;
        String link = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // An unmatched name is not consumed by selectName, so it is skipped first and its
                // value after.
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    idNotif = intAdapter.fromJson(reader);
                    // An explicit null for a required id fails immediately, with an error distinct
                    // from the missing-property one.
                    if (idNotif == null) {
                        throw Util.unexpectedNull("id_notif", "id_notif", reader);
                    }
                    break;
                case 1:
                    idTipoNotif = intAdapter.fromJson(reader);
                    if (idTipoNotif == null) {
                        throw Util.unexpectedNull("id_tipo_notif", "id_tipo_notif", reader);
                    }
                    break;
                case 2:
                    // Nullable properties end up null whether the JSON holds an explicit null or
                    // omits the key, so both cases reach the constructor the same way.
                    descrTipoNotif = nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    titulo = nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    contenido = nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    fechaHora = nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    fechaHoraAcceso = nullableStringAdapter.fromJson(reader);
                    break;
                case 7:
                    // leido is read as a boxed Integer and may stay null, unlike the two ids.
                    leido = nullableIntAdapter.fromJson(reader);
                    break;
                case 8:
                    link = nullableStringAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Only the two ids are checked. {"id_notif":5,"id_tipo_notif":2} yields a Mensaje with the
        // other seven fields null, and {"id_tipo_notif":2} fails here.
        if (idNotif == null) {
            throw Util.missingProperty("id_notif", "id_notif", reader);
        }
        if (idTipoNotif == null) {
            throw Util.missingProperty("id_tipo_notif", "id_tipo_notif", reader);
        }
        return new Mensaje(idNotif, idTipoNotif, descrTipoNotif, titulo, contenido, fechaHora, fechaHoraAcceso, leido, link);
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    JsonWriter writer, @org.jetbrains.annotations.Nullable()
    sigue.com.privada.api.models.Mensaje value_) throws java.io.IOException {
        // A null value throws NullPointerException before anything is written.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id_notif");
        // The ids are boxed through Integer.valueOf to fit the Integer delegate.
        intAdapter.toJson(writer, Integer.valueOf(value_.getId_notif()));
        writer.name("id_tipo_notif");
        intAdapter.toJson(writer, Integer.valueOf(value_.getId_tipo_notif()));
        writer.name("descr_tipo_notif");
        // Null fields go straight to the nullable delegate. Whether the name is then emitted with
        // null or dropped depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.getDescr_tipo_notif());
        writer.name("titulo");
        nullableStringAdapter.toJson(writer, value_.getTitulo());
        writer.name("contenido");
        nullableStringAdapter.toJson(writer, value_.getContenido());
        writer.name("fecha_hora");
        nullableStringAdapter.toJson(writer, value_.getFecha_hora());
        writer.name("fecha_hora_acceso");
        nullableStringAdapter.toJson(writer, value_.getFecha_hora_acceso());
        writer.name("leido");
        // leido is passed without boxing because its getter value is already what the nullable
        // Integer delegate takes.
        nullableIntAdapter.toJson(writer, value_.getLeido());
        writer.name("link");
        nullableStringAdapter.toJson(writer, value_.getLink());
        writer.endObject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Fixed label naming the target type, used wherever the adapter is printed.
        return "GeneratedJsonAdapter(Mensaje)";
    }
}
