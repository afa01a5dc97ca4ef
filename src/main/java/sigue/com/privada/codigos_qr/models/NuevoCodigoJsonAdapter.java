/*
 * Moshi adapter for NuevoCodigo using the JSON keys alias, tipoVisita and horasExpiracion. Unlike
 * the other adapters in this package, it accepts null values and absent keys. When all three keys
 * are present, it calls the three-argument constructor. When any key is absent, it passes a
 * bitmask to a Kotlin-style default-argument constructor, which is found by reflection once and
 * then cached.
 */
package sigue.com.privada.codigos_qr.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.SetsKt;

public final class NuevoCodigoJsonAdapter extends JsonAdapter {
    /**
     * Filled in lazily on the first object with a missing key. Being volatile, two threads may
     * race to look it up, but both store the same constructor, so the race is harmless.
     */
    public volatile Constructor<NuevoCodigo> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<NuevoCodigo.Tipo> tipoVisitaAdapter;
    public final JsonAdapter<Integer> nullableIntAdapter;

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String alias = null;
        NuevoCodigo.Tipo tipoVisita = null;
        Integer horasExpiracion = null;
        // One bit per property; a cleared bit means the property was read
        int mask = -1;

        while (true) {
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        alias = this.stringAdapter.fromJson(reader);
                        // Each mask is the complement of one bit: -2 clears bit 0 (alias), -3
                        // clears bit 1 (tipoVisita) and -5 clears bit 2 (horasExpiracion). With
                        // only alias and horasExpiracion present, the mask ends at -6, so bit 1
                        // stays set.
                        mask &= -2;
                        break;
                    case 1:
                        tipoVisita = this.tipoVisitaAdapter.fromJson(
                                reader
                        );
                        mask &= -3;
                        break;
                    case 2:
                        horasExpiracion = this.nullableIntAdapter.fromJson(reader);
                        mask &= -5;
                }
            }

            reader.endObject();
            NuevoCodigo codigo;
            // -8 is -1 with the low three bits cleared, which means all three keys were read. Null
            // values still reach the constructor, because no null check is made.
            if (mask == -8) {
                codigo = new NuevoCodigo(alias, tipoVisita, horasExpiracion);
            } else {
                // Missing properties: use the constructor that fills in defaults
                Constructor<NuevoCodigo> localConstructor = this.constructorRef;
                try {
                    if (localConstructor == null) {
                        // The parameter list follows the Kotlin default-argument convention: the
                        // three properties, an int bitmask whose set bits request defaults, and a
                        // trailing marker parameter.
                        localConstructor = NuevoCodigo.class.getDeclaredConstructor(String.class, NuevoCodigo.Tipo.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        this.constructorRef = localConstructor;
                    }

                    // The marker parameter is passed as null. The bits still set in mask choose
                    // which arguments NuevoCodigo replaces with its defaults, so the values read
                    // as null for those slots are ignored.
                    codigo = localConstructor.newInstance(alias, tipoVisita, horasExpiracion, mask, null);
                } catch (ReflectiveOperationException e) {
                    throw sneakyThrow(e);
                }
            }

            return codigo;
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        NuevoCodigo value_ = (NuevoCodigo)value;
        Objects.requireNonNull(
                value_, "value_ was null! Wrap in .nullSafe() to write nullable values."
        );
        writer.beginObject();
        writer.name("alias");
        this.stringAdapter.toJson(writer, value_.alias);
        writer.name("tipoVisita");
        // The tipoVisita key carries the tipo field and the horasExpiracion key carries
        // horasCaptura, which are the same keys fromJson reads back.
        this.tipoVisitaAdapter.toJson(writer, value_.tipo);
        writer.name("horasExpiracion");
        this.nullableIntAdapter.toJson(writer, value_.horasCaptura);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NuevoCodigo)";
    }

    public NuevoCodigoJsonAdapter(Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("alias", "tipoVisita", "horasExpiracion");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "alias");
        this.tipoVisitaAdapter = moshi.adapter(NuevoCodigo.Tipo.class, SetsKt.emptySet(), "tipoVisita");
        // Boxed Integer.class, so JSON null is allowed for horasExpiracion, unlike the
        // primitive-int adapters elsewhere in this package.
        this.nullableIntAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "horasExpiracion");
    }

    // Rethrows a checked exception unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the checked exception passes through
        // untouched. The method never returns normally; its RuntimeException return type only lets
        // callers write throw sneakyThrow(e) to satisfy the compiler.
        throw (T) thrown;
    }
}
