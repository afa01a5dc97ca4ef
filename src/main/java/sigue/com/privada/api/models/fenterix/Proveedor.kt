/*
 * Moshi-parsed supplier whose toString returns descr, so lists display its description.
 */
package sigue.com.privada.api.models.fenterix

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Proveedor(
    val descr: String,
    val consec: Int
) {
    override fun toString(): String = descr
}
