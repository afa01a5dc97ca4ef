/*
 * Request body that Moshi serializes with each property name used as its JSON key, since no
 * renames are declared.
 */
package sigue.com.privada.api.requests

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ReqCheckIn (
    val idFraccionamiento : Int,
    val idVivienda: Int,
    val serieCel: String,
    val token: String,
    val versionApp: String,
    val versionOs: String,
    val plataforma: Int,
    val lang: String)
