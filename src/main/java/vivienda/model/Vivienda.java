package vivienda.model;

/**
 * Each field is paired with the key string given in its g5.b_2 annotation, not with its Java name.
 */
public class Vivienda {
    @g5.b_2("fraccionamiento")
    public Fraccionamiento fraccionamiento;
    @g5.b_2("calle")
    public String calle;
    @g5.b_2("numero")
    public String numero;
    @g5.b_2("direccion")
    public String direccion;
    /**
     * A primitive int, so it holds 0 until it is assigned; it is never null.
     */
    @g5.b_2("idVivienda")
    public int idVivienda;
    @g5.b_2("usrPrincipal")
    public UsuarioPrincipal usrPrincipal;

    /**
     * A non-static inner class: each instance needs an enclosing Vivienda. UsuarioSeguser likewise
     * needs an enclosing UsuarioPrincipal.
     */
    public class Fraccionamiento {
        @g5.b_2("idFraccionamiento")
        public int idFraccionamiento;
        @g5.b_2("nombre")
        public String nombre;
    }

    public class UsuarioPrincipal {
        @g5.b_2("id")
        public String id;
        @g5.b_2("usuarioSeguser")
        public UsuarioSeguser usuarioSeguser;
        public class UsuarioSeguser {
            @g5.b_2("idUsuario")
            public String idUsuario;
            @g5.b_2("nombre")
            public String nombre;
            @g5.b_2("paterno")
            public String paterno;
            @g5.b_2("materno")
            public String materno;
            @g5.b_2("correo")
            public String correo;
            @g5.b_2("status")
            public String status;
        }
    }

}
