/*
 * Wraps the current date-time string for Moshi decoding; the field is required.
 */
package sigue.com.privada.api.models

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FechaHora(
    val fechaHoraActual: String
)
