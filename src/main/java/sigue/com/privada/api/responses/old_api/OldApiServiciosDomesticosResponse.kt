/*
 * The old API's list of domestic services, decoded by a Moshi-generated adapter and kept by @Keep.
 */
package sigue.com.privada.api.responses.old_api

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import sigue.com.privada.api.models.ServicioDomestico

@JsonClass(generateAdapter = true)
@Keep
data class OldApiServiciosDomesticosResponse(
    val exito: Int,
    val DatosServicioDomesticoList: List<ServicioDomestico>)
