/*
 * Converts JSON objects with the same nine snake_case properties as the Mensaje adapter to and
 * from Notificacion. The two integer ids must be present and non-null. The descriptive strings,
 * the timestamps, link and the nullable integer leido may be null or absent. fromJson gathers
 * values by table index in any order, checks the ids once the object closes, and calls the
 * constructor. toJson emits every property in table order.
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
 * JsonAdapter for {@link Notificacion}.
 *
 * <p>This adapter is NOT null-safe. You must call {@code nullSafe()} on it when using it to
 * fromJson / toJson a nullable {@link Notificacion}.
 */
public final class NotificacionJsonAdapter extends JsonAdapter<sigue.com.privada.api.models.Notificacion> {
    @org.jetbrains.annotations.NotNull()
    private final JsonReader.Options options = JsonReader.Options.of("id_notif", "id_tipo_notif", "descr_tipo_notif", "titulo", "contenido",
            "fecha_hora", "fecha_hora_acceso", "leido", "link");
    @org.jetbrains.annotations.NotNull()
    private final JsonAdapter<java.lang.String> nullableStringAdapter;
    @org.jetbrains.annotations.NotNull()
    private final JsonAdapter<java.lang.Integer> intAdapter;
    @org.jetbrains.annotations.NotNull()
    private final JsonAdapter<java.lang.Integer> nullableIntAdapter;
    
    public NotificacionJsonAdapter(@org.jetbrains.annotations.NotNull()
    Moshi moshi) {
        super();
        // A single int delegate covers both ids, and a single String delegate covers all six text
        // properties. The names passed only label the lookups.
        intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "id_notif");
        nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "descr_tipo_notif");
        nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "leido");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public sigue.com.privada.api.models.Notificacion fromJson(@org.jetbrains.annotations.NotNull()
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
                // selectName returns -1 without reading the name, hence the explicit skipName
                // before skipValue.
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If the key appears twice, the later value replaces the earlier one.
                    idNotif = intAdapter.fromJson(reader);
                    if (idNotif == null) {
                        throw Util.unexpectedNull("id_notif", "id_notif", reader);
                    }
                    break;
                case 1:
                    idTipoNotif = intAdapter.fromJson(reader);
                    // A JSON null for either id fails here rather than being left to the
                    // missing-property check.
                    if (idTipoNotif == null) {
                        throw Util.unexpectedNull("id_tipo_notif", "id_tipo_notif", reader);
                    }
                    break;
                case 2:
                    // The text properties accept null, so an explicit null and an omitted key both
                    // leave the local null.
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
                    // leido uses the nullable Integer delegate, so null or an absent key is kept
                    // as null.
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
        // Only the ids are required. {"id_notif":1,"id_tipo_notif":3,"leido":0} gives a
        // Notificacion with leido 0 and the other six fields null.
        if (idNotif == null) {
            throw Util.missingProperty("id_notif", "id_notif", reader);
        }
        if (idTipoNotif == null) {
            throw Util.missingProperty("id_tipo_notif", "id_tipo_notif", reader);
        }
        // The arguments follow the table order, so adding a property means updating the table, the
        // switch and this call together.
        return new Notificacion(idNotif, idTipoNotif, descrTipoNotif, titulo, contenido, fechaHora, fechaHoraAcceso, leido, link);
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    JsonWriter writer, @org.jetbrains.annotations.Nullable()
    sigue.com.privada.api.models.Notificacion value_) throws java.io.IOException {
        // A null value throws NullPointerException before any output is produced.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id_notif");
        // The id getter values pass through Integer.valueOf to match the Integer delegate.
        intAdapter.toJson(writer, Integer.valueOf(value_.getId_notif()));
        writer.name("id_tipo_notif");
        intAdapter.toJson(writer, Integer.valueOf(value_.getId_tipo_notif()));
        writer.name("descr_tipo_notif");
        // A null field is handed to the nullable delegate, and the writer's serializeNulls setting
        // decides whether the name appears with null or is omitted.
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
        nullableIntAdapter.toJson(writer, value_.getLeido());
        writer.name("link");
        nullableStringAdapter.toJson(writer, value_.getLink());
        writer.endObject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Fixed label naming the target type, used wherever the adapter is printed.
        return "GeneratedJsonAdapter(Notificacion)";
    }
}
