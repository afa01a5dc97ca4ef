package sigue.com.privada.configuracion.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * The user's settings as the settings screen reads and saves them; the generated adapters beside
 * this file read and write it.
 */
@JsonClass(generateAdapter = true)
data class Config(
    var usuario: Usuario,
    var fraccQR: Int,
    var guardias: Int,
    var editaPerfil: Int,
    var pedirCodigoResidente: Int
) : Serializable {
    /**
     * Every nested class needs its own annotation, because Moshi codegen generates one adapter per
     * annotated class. They are Serializable too, so the whole Config can travel as a Serializable
     * extra.
     */
    @JsonClass(generateAdapter = true)
    data class Usuario(
        var idUsuario: String,
        var nombre: String,
        var paterno: String,
        var materno: String,
        var status: String,
        var sexo: String,
        var correo: String,
        var configuracion: Configuracion
    ) : Serializable {
        /**
         * All properties are non-null without defaults, so Moshi rejects JSON where any of them is
         * missing or null.
         */
        @JsonClass(generateAdapter = true)
        data class Configuracion(
            var idUsuario: String,
            var codigoAcceso: Int,
            var disponible: Int,
            var misAccesos: Int,
            var notifLanguage: String,
            var pedirCodigoResidente: Int
        ) : Serializable
    }
}
