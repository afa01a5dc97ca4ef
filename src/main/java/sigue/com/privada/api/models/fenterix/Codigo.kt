/*
 * Holds one access code record, read from JSON through a Moshi-generated adapter, with visitor,
 * vehicle, validity and code fields. It builds display strings from the nullable name and vehicle
 * parts, and is Serializable.
 */
package sigue.com.privada.api.models.fenterix

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class Codigo (
    val id: Int,
    val idFraccionamiento: Int,
    val idVivienda: Int,
    val tipoAcceso: TipoAcceso,
    val tipoVisita: TipoVisita,
    val nombre: String?,
    val paterno: String?,
    val materno: String?,
    val marca: String?,
    val modelo: String?,
    val color: String?,
    val placa: String?,
    val fechaCreacion: String?,
    val claveProveedor: Int?,
    val proveedor: String?,
    val tipoVigencia: TipoVigencia,
    val fechaExpiracion: String?,
    val horasCaptura: Int?,
    val fechaIni: String?,
    val fechaFin: String?,
    val horaIni: String?,
    val horaFin: String?,
    val tipoCodigo: TipoCodigo,
    val codigo: String?,
    val restan: String?
): Serializable {
    /**
     * Moshi matches these constants by name, so the JSON value must be exactly one of the listed
     * letters or parsing throws.
     */
    enum class TipoAcceso{
        A, P
    }

    enum class TipoVisita {
        V, P, O, A
    }

    enum class TipoVigencia {
        U, R
    }

    enum class TipoCodigo {
        Q, M
    }

    fun getNombreCompleto(): String {
        // A null nombre becomes the text "null" through Kotlin's nullable toString. Null or empty
        // surnames are skipped, so nombre "Ana", paterno null, materno "Ruiz" gives "Ana Ruiz".
        var nombreCompleto: String = nombre.toString()
        if (!paterno.isNullOrEmpty()) {
            nombreCompleto = "$nombreCompleto $paterno"
        }
        if (!materno.isNullOrEmpty()) {
            nombreCompleto = "$nombreCompleto $materno"
        }

        return nombreCompleto
    }

    fun getAutoCompleto(): String {
        // Same pattern: marca "X", modelo empty, color "Rojo", placa "ABC1" gives "X Rojo ABC1".
        var autoCompleto: String = marca.toString()
        if (!modelo.isNullOrEmpty()) {
            autoCompleto = "$autoCompleto $modelo"
        }
        if (!color.isNullOrEmpty()) {
            autoCompleto = "$autoCompleto $color"
        }
        if (!placa.isNullOrEmpty()) {
            autoCompleto = "$autoCompleto $placa"
        }

        return autoCompleto
    }
}
