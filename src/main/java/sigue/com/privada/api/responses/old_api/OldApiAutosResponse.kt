/*
 * Moshi model for a reply whose Auto items sit under the capitalized DatosAutHogarList key.
 */
package sigue.com.privada.api.responses.old_api

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import sigue.com.privada.api.models.Auto

/**
 * The list is non-nullable, so a missing key fails parsing.
 */
@JsonClass(generateAdapter = true)
@Keep
data class OldApiAutosResponse(
    val exito: Int,
    val DatosAutHogarList: List<Auto>)
