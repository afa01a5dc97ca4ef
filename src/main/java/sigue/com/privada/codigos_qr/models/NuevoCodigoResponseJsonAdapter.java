/*
 * Moshi adapter that reads and writes NuevoCodigoResponse as a JSON object with nine required,
 * non-null properties. The constructor builds the name table and gets String, enum and
 * primitive-int delegates from Moshi. fromJson maps each key to its table index and stores the
 * value in a local variable. After the object closes, it checks for absent keys in constructor
 * order and then builds the response. toJson writes the keys in table order, so its output reads
 * back through fromJson. Unknown keys are skipped, and an explicit null fails at once.
 */
package sigue.com.privada.codigos_qr.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.SetsKt;

public final class NuevoCodigoResponseJsonAdapter extends JsonAdapter {
    /**
     * Index order here must match the case numbers in fromJson: 0 is qr and 8 is horasCaptura.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<NuevoCodigoResponse.Tipo> tipoAdapter;
    /**
     * Primitive-int adapter shared by all four int properties.
     */
    public final JsonAdapter<Integer> intAdapter;

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // The order in which these locals are declared does not matter; only the switch cases and
        // the validation order decide behavior.
        String alias = null;
        String qr = null;
        Integer idFraccionamiento = null;
        Integer codigoManual = null;
        NuevoCodigoResponse.Tipo tipo = null;
        Integer idVivienda = null;
        Integer horasCaptura = null;
        String fechaCaptura = null;
        String fechaExpiracion = null;


        // Runs once: after endObject, each branch either throws or returns.
        while(true) {
            while(reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    // An unrecognized key is dropped, name and value, including any nested
                    // structure.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        qr = this.stringAdapter.fromJson(reader);
                        // A null qr fails immediately with the property name, before any later
                        // keys in the object are read.
                        if (qr == null) {
                            throw Util.unexpectedNull("qr", "qr", reader);
                        }
                        break;
                    case 1:
                        alias = this.stringAdapter.fromJson(reader);
                        if (alias == null) {
                            throw Util.unexpectedNull("alias", "alias", reader);
                        }
                        break;
                    case 2:
                        tipo = this.tipoAdapter.fromJson(reader);
                        if (tipo == null) {
                            throw Util.unexpectedNull("tipo", "tipo", reader);
                        }
                        break;
                    case 3:
                        fechaCaptura = this.stringAdapter.fromJson(reader);
                        if (fechaCaptura == null) {
                            throw Util.unexpectedNull("fechaCaptura", "fechaCaptura", reader);
                        }
                        break;
                    case 4:
                        fechaExpiracion = this.stringAdapter.fromJson(reader);
                        if (fechaExpiracion == null) {
                            throw Util.unexpectedNull("fechaExpiracion", "fechaExpiracion", reader);
                        }
                        break;
                    case 5:
                        idFraccionamiento = this.intAdapter.fromJson(reader);
                        if (idFraccionamiento == null) {
                            throw Util.unexpectedNull("idFraccionamiento", "idFraccionamiento", reader);
                        }
                        break;
                    case 6:
                        idVivienda = this.intAdapter.fromJson(reader);
                        if (idVivienda == null) {
                            throw Util.unexpectedNull("idVivienda", "idVivienda", reader);
                        }
                        break;
                    case 7:
                        codigoManual = this.intAdapter.fromJson(reader);
                        if (codigoManual == null) {
                            throw Util.unexpectedNull("codigoManual", "codigoManual", reader);
                        }
                        break;
                    case 8:
                        horasCaptura = this.intAdapter.fromJson(reader);
                        if (horasCaptura == null) {
                            throw Util.unexpectedNull("horasCaptura", "horasCaptura", reader);
                        }
                }
            }

            // Closing the object first leaves the reader after this object even if validation then
            // throws.
            reader.endObject();
            NuevoCodigoResponse response;
            // Absent keys are checked in constructor order, and only the first is reported. For
            // example, JSON lacking both alias and tipo fails naming alias.
            if (qr == null) {
                throw Util.missingProperty("qr", "qr", reader);
            } else if (alias == null) {
                throw Util.missingProperty("alias", "alias", reader);
            } else if (tipo == null) {
                throw Util.missingProperty("tipo", "tipo", reader);
            } else if (fechaCaptura == null) {
                throw Util.missingProperty("fechaCaptura", "fechaCaptura", reader);
            } else if (fechaExpiracion == null) {
                throw Util.missingProperty("fechaExpiracion", "fechaExpiracion", reader);
            } else if (idFraccionamiento == null) {
                throw Util.missingProperty("idFraccionamiento", "idFraccionamiento", reader);
            } else {
                // The two ids are unboxed explicitly, while codigoManual and horasCaptura are
                // unboxed implicitly in the constructor call; all four are non-null at that point.
                int idFraccionamientoValue = idFraccionamiento;
                if (idVivienda == null) {
                    throw Util.missingProperty("idVivienda", "idVivienda", reader);
                } else {
                    int idViviendaValue = idVivienda;
                    if (codigoManual == null) {
                        throw Util.missingProperty("codigoManual", "codigoManual", reader);
                    } else {

                        if (horasCaptura == null) {
                            throw Util.missingProperty("horasCaptura", "horasCaptura", reader);
                        } else {
                            // Reached only when all nine keys were present with non-null values.
                            response = new NuevoCodigoResponse(qr, alias, tipo, fechaCaptura, fechaExpiracion, idFraccionamientoValue, idViviendaValue, codigoManual, horasCaptura);
                            return response;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        NuevoCodigoResponse value_ = (NuevoCodigoResponse)value;
        // A null value is refused rather than written as JSON null; nullSafe() is needed for that.
        Objects.requireNonNull(
                value_, "value_ was null! Wrap in .nullSafe() to write nullable values."
        );
        // The write order matches the options table.
        writer.beginObject();
        writer.name("qr");
        this.stringAdapter.toJson(writer, value_.qr);
        writer.name("alias");
        this.stringAdapter.toJson(writer, value_.alias);
        writer.name("tipo");
        this.tipoAdapter.toJson(writer, value_.tipo);
        writer.name("fechaCaptura");
        this.stringAdapter.toJson(writer, value_.fechaCaptura);
        writer.name("fechaExpiracion");
        this.stringAdapter.toJson(writer, value_.fechaExpiracion);
        writer.name("idFraccionamiento");
        this.intAdapter.toJson(writer, value_.idFraccionamiento);
        writer.name("idVivienda");
        this.intAdapter.toJson(writer, value_.idVivienda);
        writer.name("codigoManual");
        this.intAdapter.toJson(writer, value_.codigoManual);
        writer.name("horasCaptura");
        this.intAdapter.toJson(writer, value_.horasCaptura);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NuevoCodigoResponse)";
    }

    public NuevoCodigoResponseJsonAdapter(Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("qr", "alias", "tipo", "fechaCaptura", "fechaExpiracion", "idFraccionamiento", "idVivienda", "codigoManual", "horasCaptura");
        // The third argument only names the property in Moshi's lookup messages. The String
        // adapter serves all four String properties, and the int adapter all four int ones.
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "qr");
        this.tipoAdapter = moshi.adapter(NuevoCodigoResponse.Tipo.class, SetsKt.emptySet(), "tipo");
        this.intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "idFraccionamiento");
    }
}
