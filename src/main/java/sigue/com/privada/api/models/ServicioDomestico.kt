/*
 * Holds a Serializable record parsed by Moshi; nombreCompleto derives a display name, and Status
 * limits status to A or I.
 */
package sigue.com.privada.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class ServicioDomestico(
    var id_serviciodom: Int,
    var nombre: String?,
    var paterno: String?,
    var materno: String?,
    var status: Status?,
): Serializable {
    val nombreCompleto: String
        get() {
            // Skips null or empty parts, so "Ana", null, "Ruiz" yields "Ana, Ruiz"; with no parts
            // it yields an empty string.
            val partes = mutableListOf<String>()
            if (!nombre.isNullOrEmpty()) partes.add(nombre!!)
            if (!paterno.isNullOrEmpty()) partes.add(paterno!!)
            if (!materno.isNullOrEmpty()) partes.add(materno!!)
            if (partes.isEmpty())
                return ""
            return partes.joinToString(", ")
        }
    enum class Status {
        A, I;
    }
}
