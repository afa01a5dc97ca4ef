/*
 * Mutable shape of a new QR code, with a Moshi adapter generated: alias, Tipo VISITA or PROVEEDOR,
 * and capture hours, all null by default.
 */
package sigue.com.privada.codigos_qr.models

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NuevoCodigo(
    @JvmField var alias: String? = null,
    @JvmField var tipo: Tipo? = null,
    @JvmField var horasCaptura: Int? = null
) {
    enum class Tipo {
        VISITA, PROVEEDOR
    }
}
