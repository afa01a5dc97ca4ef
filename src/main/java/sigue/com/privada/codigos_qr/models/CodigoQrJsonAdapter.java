/*
 * Moshi adapter that reads and writes CodigoQr as a JSON object with eight named properties. The
 * constructor builds a name table in a fixed order and asks the Moshi instance for delegate
 * adapters for String, primitive int and CodigoQr.Tipo. fromJson maps each incoming key to its
 * index in that table, and toJson writes the keys in the same order. Every property is required
 * and non-null: an explicit JSON null fails as soon as it is read, and a missing key fails after
 * the object closes. Unknown keys are skipped.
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

public final class CodigoQrJsonAdapter extends JsonAdapter {
    /**
     * The position of each name in this table is the case number in fromJson, so reordering the
     * names here without changing the switch sends values into the wrong fields.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Built from Integer.TYPE, so it is the primitive-int adapter, and both horasCaptura and
     * codigoManual share it.
     */
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<CodigoQr.Tipo> tipoAdapter;

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // The reader must be positioned at a JSON object, otherwise beginObject throws before any
        // field is read.
        reader.beginObject();
        String fechaCaptura = null;
        Integer horasCaptura = null;
        String fechaExpiracion = null;
        Integer codigoManual = null;
        String restan = null;
        CodigoQr.Tipo tipo = null;
        String alias = null;
        String qr = null;

        // The outer loop runs only once: after endObject, every path either throws or returns, so
        // it never repeats.
        while(true) {
            while(reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    // A key that is not in options: its name and its whole value, including any
                    // nested object or array, are skipped so that the next key lines up.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        fechaCaptura = this.stringAdapter.fromJson(reader);
                        // An explicit JSON null fails here with the property name at once, so the
                        // later missing-property checks never see a key that was present but null.
                        if (fechaCaptura == null) {
                            throw Util.unexpectedNull("fechaCaptura", "fechaCaptura", reader);
                        }
                        break;
                    case 1:
                        horasCaptura = this.intAdapter.fromJson(reader);
                        if (horasCaptura == null) {
                            throw Util.unexpectedNull("horasCaptura", "horasCaptura", reader);
                        }
                        break;
                    case 2:
                        fechaExpiracion = this.stringAdapter.fromJson(reader);
                        if (fechaExpiracion == null) {
                            throw Util.unexpectedNull("fechaExpiracion", "fechaExpiracion", reader);
                        }
                        break;
                    case 3:
                        codigoManual = this.intAdapter.fromJson(reader);
                        if (codigoManual == null) {
                            throw Util.unexpectedNull("codigoManual", "codigoManual", reader);
                        }
                        break;
                    case 4:
                        restan = this.stringAdapter.fromJson(reader);
                        if (restan == null) {
                            throw Util.unexpectedNull("restan", "restan", reader);
                        }
                        break;
                    case 5:
                        tipo = this.tipoAdapter.fromJson(reader);
                        if (tipo == null) {
                            throw Util.unexpectedNull("tipo", "tipo", reader);
                        }
                        break;
                    case 6:
                        alias = this.stringAdapter.fromJson(reader);
                        if (alias == null) {
                            throw Util.unexpectedNull("alias", "alias", reader);
                        }
                        break;
                    case 7:
                        qr = this.stringAdapter.fromJson(reader);
                        if (qr == null) {
                            throw Util.unexpectedNull("qr", "qr", reader);
                        }
                }
            }

            // Must close the object before validating, so the reader is left after the closing
            // brace even when a missing-property error follows.
            reader.endObject();
            CodigoQr codigoQr;
            // Required keys are checked in constructor-argument order, and only the first absent
            // one is reported. For example, with both restan and qr absent, the error names
            // restan.
            if (fechaCaptura == null) {
                throw Util.missingProperty("fechaCaptura", "fechaCaptura", reader);
            } else if (horasCaptura == null) {
                throw Util.missingProperty("horasCaptura", "horasCaptura", reader);
            } else {
                // Unboxed here, and codigoManual likewise below, because the CodigoQr constructor
                // takes primitive ints.
                int horasCapturaValue = horasCaptura;
                if (fechaExpiracion == null) {
                    throw Util.missingProperty("fechaExpiracion", "fechaExpiracion", reader);
                } else if (codigoManual == null) {
                    throw Util.missingProperty("codigoManual", "codigoManual", reader);
                } else {
                    int codigoManualValue = codigoManual;
                    if (restan == null) {
                        throw Util.missingProperty("restan", "restan", reader);
                    } else if (tipo == null) {
                        throw Util.missingProperty("tipo", "tipo", reader);
                    } else if (alias == null) {
                        throw Util.missingProperty("alias", "alias", reader);
                    } else if (qr == null) {
                        throw Util.missingProperty("qr", "qr", reader);
                    } else {
                        codigoQr = new CodigoQr(fechaCaptura, horasCapturaValue, fechaExpiracion, codigoManualValue, restan, tipo, alias, qr);
                        return codigoQr;
                    }
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        CodigoQr value_ = (CodigoQr)value;
        // Null values are rejected rather than written as JSON null; the message points to
        // nullSafe() for callers that need nulls.
        Objects.requireNonNull(
                value_, "value_ was null! Wrap in .nullSafe() to write nullable values."
        );
        // Keys are written in the same order as the options table, so output from toJson is read
        // back by fromJson field for field.
        writer.beginObject();
        writer.name("fechaCaptura");
        this.stringAdapter.toJson(writer, value_.fechaCaptura);
        writer.name("horasCaptura");
        this.intAdapter.toJson(writer, value_.horasCaptura);
        writer.name("fechaExpiracion");
        this.stringAdapter.toJson(writer, value_.fechaExpiracion);
        writer.name("codigoManual");
        this.intAdapter.toJson(writer, value_.codigoManual);
        writer.name("restan");
        this.stringAdapter.toJson(writer, value_.restan);
        writer.name("tipo");
        this.tipoAdapter.toJson(writer, value_.tipo);
        writer.name("alias");
        this.stringAdapter.toJson(writer, value_.alias);
        writer.name("qr");
        this.stringAdapter.toJson(writer, value_.qr);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(CodigoQr)";
    }

    public CodigoQrJsonAdapter(Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("fechaCaptura", "horasCaptura", "fechaExpiracion", "codigoManual", "restan", "tipo", "alias", "qr");
        // The last argument only labels the property for Moshi's lookup messages. A single string
        // adapter serves all five String properties, even though it is labelled fechaCaptura.
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "fechaCaptura");
        this.intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "horasCaptura");
        this.tipoAdapter = moshi.adapter(CodigoQr.Tipo.class, SetsKt.emptySet(), "tipo");
    }
}
