/*
 * Mirrors the nested shape of a received request: the sender's name sits at
 * requester.profile.user.name and the issuing household's estate at
 * solicitud.viviendaEmite.fraccionamiento.nombre; any level left unset stays null.
 */
package app.vecinos.models;

/** A request received from another household, waiting for an answer. */
public class PendingRequest {
    public int id;
    public String tipo;
    public Requester requester;
    public Solicitud solicitud;

    public static class Requester {
        public Profile profile;
    }

    public static class Profile {
        public User user;
    }

    public static class User {
        public String name;
    }

    public static class Solicitud {
        public Vivienda viviendaEmite;
    }

    public static class Vivienda {
        public Fraccionamiento fraccionamiento;
    }

    public static class Fraccionamiento {
        public String nombre;
    }
}
