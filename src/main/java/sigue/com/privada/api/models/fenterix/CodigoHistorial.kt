/*
 * Holds one history record of a person and a vehicle, parsed by a Moshi-generated adapter and
 * Serializable so it can be passed whole; two computed properties join the name and vehicle fields
 * into display strings, skipping null or empty optional parts.
 */
package sigue.com.privada.api.models.fenterix

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class CodigoHistorial(
    val color: String?,
    val marca: String?,
    val placa: String?,
    val fechaCreacion: String?,
    val idMarca: Int?,
    val nombre: String?,
    val modelo: String?,
    val paterno: String?,
    val materno: String?,
    val idColor: Int?,
    val idModelo: Int?,
    val tipoAcceso: TipoAcceso,
    val tipoVisita: TipoVisita,
    val claveProveedor: Int?,
    val proveedor: String?
):Serializable {

    enum class TipoVisita {
        V, P, O, A
    }

    enum class TipoAcceso {
        A, P
    }

    /**
     * Joins model, color and plate onto the brand with single spaces, omitting any that are null
     * or empty; e.g. Nissan, Versa, empty color and ABC123 give "Nissan Versa ABC123".
     */
    val autoCompleto: String
        get() = buildString {
            append(marca.toString())
            if (!modelo.isNullOrEmpty())
                append(" $modelo")
            if (!color.isNullOrEmpty())
                append(" $color")
            if (!placa.isNullOrEmpty()) {
                append(" ")
                append(placa)
            }
        }

    val nombreCompleto: String
        get() = buildString {
            append(nombre.toString())
            if (!paterno.isNullOrEmpty())
                append(" $paterno")
            if (!materno.isNullOrEmpty())
                append(" $materno")
        }
}
