/*
 * Moshi adapter that reads and writes a Config.Usuario.Configuracion as a JSON object with two
 * string and four int properties. The constructor builds a six-name lookup table and gets one
 * String and one int delegate from Moshi. fromJson maps each key's index to its delegate, rejects
 * JSON nulls and skips unknown keys. Once the object closes, it requires every property, unboxing
 * the ints as it goes, and passes them to the constructor. toJson emits the six keys in table
 * order, boxing each int for the delegate.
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

public final class Config_Usuario_ConfiguracionJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(54);
        sb.append("GeneratedJsonAdapter(Config.Usuario.Configuracion)");
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    public Config_Usuario_ConfiguracionJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The switch in fromJson depends on these positions: idUsuario 0, codigoAcceso 1,
        // disponible 2, misAccesos 3, notifLanguage 4, pedirCodigoResidente 5.
        this.options = JsonReader.Options.of("idUsuario", "codigoAcceso", "disponible", "misAccesos", "notifLanguage", "pedirCodigoResidente");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "idUsuario");
        // Asking for int.class still yields an adapter typed on Integer, which lets fromJson
        // compare its results with null.
        this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "codigoAcceso");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Holders are declared out of key order; only their names tie each one to its case, and
        // null marks a key not yet seen.
        Integer codigoAcceso = null;
        Integer disponible = null;
        String idUsuario = null;
        Integer misAccesos = null;
        Integer pedirCodigoResidente = null;
        String notifLanguage = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown property: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    idUsuario = this.stringAdapter.fromJson(reader);
                    if (idUsuario == null) {
                        throw Util.unexpectedNull("idUsuario", "idUsuario", reader);
                    }
                    break;
                case 1:
                    // A null result is refused here with unexpectedNull, rather than left in the
                    // holder where it would later be reported as a missing key.
                    codigoAcceso = this.intAdapter.fromJson(reader);
                    if (codigoAcceso == null) {
                        throw Util.unexpectedNull("codigoAcceso", "codigoAcceso", reader);
                    }
                    break;
                case 2:
                    disponible = this.intAdapter.fromJson(reader);
                    if (disponible == null) {
                        throw Util.unexpectedNull("disponible", "disponible", reader);
                    }
                    break;
                case 3:
                    misAccesos = this.intAdapter.fromJson(reader);
                    if (misAccesos == null) {
                        throw Util.unexpectedNull("misAccesos", "misAccesos", reader);
                    }
                    break;
                case 4:
                    notifLanguage = this.stringAdapter.fromJson(reader);
                    if (notifLanguage == null) {
                        throw Util.unexpectedNull("notifLanguage", "notifLanguage", reader);
                    }
                    break;
                case 5:
                    pedirCodigoResidente = this.intAdapter.fromJson(reader);
                    if (pedirCodigoResidente == null) {
                        throw Util.unexpectedNull("pedirCodigoResidente", "pedirCodigoResidente", reader);
                    }
                    break;
            }
        }
        // All presence checks wait until the closing brace, so the order of keys in the JSON does
        // not matter.
        reader.endObject();
        if (idUsuario == null) {
            throw Util.missingProperty("idUsuario", "idUsuario", reader);
        }
        if (codigoAcceso == null) {
            throw Util.missingProperty("codigoAcceso", "codigoAcceso", reader);
        }
        // Each int is unboxed right after its check; for example, codigoAcceso read as 7 becomes
        // codigoAccesoValue 7 for the constructor.
        int codigoAccesoValue = codigoAcceso.intValue();
        if (disponible == null) {
            throw Util.missingProperty("disponible", "disponible", reader);
        }
        int disponibleValue = disponible.intValue();
        if (misAccesos == null) {
            throw Util.missingProperty("misAccesos", "misAccesos", reader);
        }
        int misAccesosValue = misAccesos.intValue();
        if (notifLanguage == null) {
            throw Util.missingProperty("notifLanguage", "notifLanguage", reader);
        }
        // The final test is reversed: construction happens only when pedirCodigoResidente is
        // present, otherwise control reaches the throw below.
        if (pedirCodigoResidente != null) {
            return new Config.Usuario.Configuracion(idUsuario, codigoAccesoValue, disponibleValue, misAccesosValue, notifLanguage, pedirCodigoResidente.intValue());
        }
        throw Util.missingProperty("pedirCodigoResidente", "pedirCodigoResidente", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        Config.Usuario.Configuracion configuracion = (Config.Usuario.Configuracion) value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The cast comes first, so a wrong type fails there, and a null that passes the cast is
        // stopped here before any key is written.
        Objects.requireNonNull(configuracion, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("idUsuario");
        this.stringAdapter.toJson(writer, configuracion.getIdUsuario());
        writer.name("codigoAcceso");
        // Ints are boxed because the delegate is typed on Integer; keys go out in the same order
        // as the options table.
        this.intAdapter.toJson(writer, Integer.valueOf(configuracion.getCodigoAcceso()));
        writer.name("disponible");
        this.intAdapter.toJson(writer, Integer.valueOf(configuracion.getDisponible()));
        writer.name("misAccesos");
        this.intAdapter.toJson(writer, Integer.valueOf(configuracion.getMisAccesos()));
        writer.name("notifLanguage");
        this.stringAdapter.toJson(writer, configuracion.getNotifLanguage());
        writer.name("pedirCodigoResidente");
        this.intAdapter.toJson(writer, Integer.valueOf(configuracion.getPedirCodigoResidente()));
        writer.endObject();
    }
}
