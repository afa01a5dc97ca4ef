/*
 * Wraps one integer field, codigoExiste, for decoding with Moshi's generated adapter.
 */
package sigue.com.privada.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CodigoExiste(
    val codigoExiste: Int
)
