/*
 * Holds a vehicle record decoded through Moshi's generated adapter, joins its filled fields into
 * one description line and checks that pin and tarjeta are both usable.
 */
package sigue.com.privada.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class Auto(
    var id_auto: Int,
    var marca: String?,
    var modelo: String?,
    var ano: Int?,
    var color: String?,
    var origen: String?,
    var placa: String?,
    var status: Status?,
    var pin: String?,
    var tarjeta: String?

) : Serializable {
    enum class Status {
        B,
        D,
        C,
    }

    /**
     * The order is placa, marca, modelo, ano, color, and null or empty text is skipped, so placa
     * "X1" with ano 2010 and nothing else gives "X1, 2010".
     */
    val descripcion: String
        get() {
            val list = mutableListOf<String>()

            placa?.let { if (!it.isEmpty()) list += it }
            marca?.let { if (!it.isEmpty()) list += it }
            modelo?.let { if (!it.isEmpty()) list += it }
            ano?.let { list += it.toString() }
            color?.let { if (!it.isEmpty()) list += it }

            return if (list.size == 0) "" else list.joinToString(", ")
        }

    fun isTarjetaPinValido(): Boolean {
        // A value of "0" counts as unset, just like null or empty.
        val pinValido = !pin.isNullOrEmpty() && pin != "0"
        val tarjetaValida = !tarjeta.isNullOrEmpty() && tarjeta != "0"

        return pinValido && tarjetaValida
    }
}
