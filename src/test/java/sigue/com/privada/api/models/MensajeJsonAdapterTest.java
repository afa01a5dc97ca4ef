/*
 * Checks how a plain Moshi instance maps Mensaje to and from the server's JSON. Snake_case keys
 * such as id_notif fill the matching fields, a null leido stays null, and writing then reading
 * gives back an equal message.
 */
package sigue.com.privada.api.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;

public class MensajeJsonAdapterTest {

    private final JsonAdapter<Mensaje> adapter = new Moshi.Builder().build().adapter(Mensaje.class);

    @Test
    public void readsAServerMessageAndWritesItBack() throws Exception {
        Mensaje mensaje = adapter.fromJson("{\"id_notif\":7,\"id_tipo_notif\":2,\"titulo\":\"Aviso\","
                + "\"contenido\":\"Corte de agua\",\"leido\":null,\"nuevo\":true}");

        assertEquals(7, mensaje.getId_notif());
        assertEquals("Aviso", mensaje.getTitulo());
        assertNull(mensaje.getLeido());
        // The round trip relies on Mensaje's equals comparing field values.
        assertEquals(mensaje, adapter.fromJson(adapter.toJson(mensaje)));
    }

    @Test(expected = JsonDataException.class)
    public void refusesAMessageWithoutItsId() throws Exception {
        // Leaving out id_notif must make parsing fail with JsonDataException.
        adapter.fromJson("{\"id_tipo_notif\":2,\"titulo\":\"Aviso\"}");
    }
}
