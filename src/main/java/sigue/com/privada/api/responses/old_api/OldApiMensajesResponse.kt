/*
 * Moshi model for a Mensaje list plus four counters and a msg that may be null; exito and the list
 * must be present.
 */
package sigue.com.privada.api.responses.old_api

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import sigue.com.privada.api.models.Mensaje

@JsonClass(generateAdapter = true)
@Keep
data class OldApiMensajesResponse(
    val exito: Int,
    val DatosNotifTipoList: List<Mensaje>,
    val totalleidosa: Int?,
    val totalnoleidosa: Int?,
    val totalleidosr: Int?,
    val totalnoleidosr: Int?,
    val msg: String?)
