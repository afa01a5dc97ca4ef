/*
 * Same envelope as ApiResponse without data, carrying only exito and error.
 */
package sigue.com.privada.api.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponseNoData(
    val exito: Int,
    val error: String?)
