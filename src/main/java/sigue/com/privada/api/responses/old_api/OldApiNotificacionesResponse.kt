/*
 * Mirrors OldApiMensajesResponse key for key, but DatosNotifTipoList holds Notificacion items;
 * exito and the list must be present to parse.
 */
package sigue.com.privada.api.responses.old_api

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import sigue.com.privada.api.models.Notificacion

@JsonClass(generateAdapter = true)
@Keep
data class OldApiNotificacionesResponse(
    val exito: Int,
    val DatosNotifTipoList: List<Notificacion>,
    val totalleidosa: Int?,
    val totalnoleidosa: Int?,
    val totalleidosr: Int?,
    val totalnoleidosr: Int?,
    val msg: String?)
