/*
 * Carries one notification record parsed from JSON; only the two id fields are required, and the
 * rest may be null.
 */
package sigue.com.privada.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Mensaje(
    val id_notif: Int,
    val id_tipo_notif: Int,
    val descr_tipo_notif: String?,
    val titulo: String?,
    val contenido: String?,
    val fecha_hora: String?,
    val fecha_hora_acceso: String?,
    val leido: Int?,
    val link: String?
)
