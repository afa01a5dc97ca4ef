/*
 * Holds a configuration payload decoded by Moshi-generated adapters: priority messages, a user
 * with nested settings, and three integer fields. @Keep stops code shrinking from stripping these
 * classes, and every nested type is Serializable so the whole tree can be serialized.
 */
package sigue.com.privada.api.models

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class Config(
    var mensajesPrioritarios: List<MensajePrioritario>,
    var usuario: Usuario,
    var fraccQR: Int,
    var guardias: Int,
    var editaPerfil: Int
) : Serializable {
    /**
     * Nullable strings accept missing or null JSON values, but the Int fields have no defaults, so
     * their absence fails decoding.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class MensajePrioritario(
        var link: String?,
        val idNotif: Int,
        val fechahora: String?,
        val titulo: String?,
        val contenido: String?,
        val idFraccionamiento: Int,
        val idVivienda: Int,
        val tipo: String?
    ) : Serializable

    /**
     * Every property here is non-null without a default, so a missing or null field makes the
     * adapter throw.
     */
    @Keep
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
        @Keep
        @JsonClass(generateAdapter = true)
        data class Configuracion(
            var idUsuario: String,
            var codigoAcceso: Int,
            var disponible: Int,
            var misAccesos: Int,
            var notifLanguage: String
        ) : Serializable
    }
}
