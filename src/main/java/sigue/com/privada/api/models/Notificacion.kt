/*
 * Carries a notification record with the same fields as Mensaje; Moshi's generated adapter reads
 * it, and @Keep protects it from shrinking.
 */
package sigue.com.privada.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Notificacion(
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
