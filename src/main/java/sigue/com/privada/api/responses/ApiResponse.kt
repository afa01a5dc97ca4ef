/*
 * Generic Moshi reply envelope where error and data may be null.
 */
package sigue.com.privada.api.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
    val exito: Int,
    val error: String?,
    val data: T?)
