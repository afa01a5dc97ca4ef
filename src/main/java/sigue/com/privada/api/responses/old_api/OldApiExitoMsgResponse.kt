/*
 * Moshi model pairing the exito value with a msg that may be null.
 */
package sigue.com.privada.api.responses.old_api

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OldApiExitoMsgResponse(
    val exito: Int,
    val msg: String?)
