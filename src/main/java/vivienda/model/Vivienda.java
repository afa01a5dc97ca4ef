/*
 * Gson model of a dwelling with its development, street address and main user, each nested as an
 * inner class that mirrors a JSON object.
 */
package vivienda.model;

import com.google.gson.annotations.SerializedName;
/**
 * Each field is paired with the key string given in its SerializedName annotation, not with its Java name.
 */
public class Vivienda {
    @SerializedName("fraccionamiento")
    public Fraccionamiento fraccionamiento;
    @SerializedName("calle")
    public String calle;
    @SerializedName("numero")
    public String numero;
    @SerializedName("direccion")
    public String direccion;
    /**
     * This field is an int, so a missing or null key leaves it at 0, while the String fields stay
     * null.
     */
    @SerializedName("idVivienda")
    public int idVivienda;
    @SerializedName("usrPrincipal")
    public UsuarioPrincipal usrPrincipal;

    public class Fraccionamiento {
        @SerializedName("idFraccionamiento")
        public int idFraccionamiento;
        @SerializedName("nombre")
        public String nombre;
    }

    /**
     * These are non-static inner classes, so each instance holds a reference to an enclosing
     * instance.
     */
    public class UsuarioPrincipal {
        /**
         * User ids are kept as strings here, while the dwelling and development ids are ints.
         */
        @SerializedName("id")
        public String id;
        @SerializedName("usuarioSeguser")
        public UsuarioSeguser usuarioSeguser;
        public class UsuarioSeguser {
            @SerializedName("idUsuario")
            public String idUsuario;
            @SerializedName("nombre")
            public String nombre;
            @SerializedName("paterno")
            public String paterno;
            @SerializedName("materno")
            public String materno;
            @SerializedName("correo")
            public String correo;
            @SerializedName("status")
            public String status;
        }
    }

}
