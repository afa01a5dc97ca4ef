/*
 * Moshi-parsed reply describing a generated access code: visitor, vehicle, validity window and
 * code, plus two derived display strings. The non-null enum and Int fields must be present in the
 * JSON for parsing to succeed.
 */
package sigue.com.privada.api.models.fenterix

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NuevoCodigoResponse(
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
    val tipoVigencia: TipoVigencia,

    // Si es dia fijo
    val fechaExpiracion: String?,
    val horasCaptura: Int?,
    // Si es rango de fechas
    val fechaIni: String?,
    val fechaFin: String?,
    val horaIni: Int?,
    val horaFin: Int?,

    val tipoCodigo: TipoCodigo,
    val codigo: String?,

    val idModelo: Int?,
    val idColor: Int?,
) {
    val autoCompleto: String
        get() {
            // Joins marca, modelo, color and placa with single spaces, skipping later parts that
            // are null or empty; e.g. Nissan, "", Rojo, null gives "Nissan Rojo". A null marca is
            // written as the text null.
            var autoCompleto = "$marca"
            if (!modelo.isNullOrEmpty()) {
                autoCompleto += " $modelo"
            }
            if (!color.isNullOrEmpty()) {
                autoCompleto += " $color"
            }
            if (!placa.isNullOrEmpty()) {
                autoCompleto += " $placa"
            }
            return autoCompleto
        }

    val nombreCompleto: String get() {
        // Same joining rule as autoCompleto: nombre is always inserted, even when null or empty.
        var nombreCompleto = "$nombre"
        if (!paterno.isNullOrEmpty()) {
            nombreCompleto += " $paterno"
        }
        if (!materno.isNullOrEmpty()) {
            nombreCompleto += " $materno"
        }
        return nombreCompleto
    }

    /**
     * Moshi matches these by exact constant name, so JSON letters outside each set fail parsing.
     */
    enum class TipoAcceso { A, P }
    enum class TipoVisita { V, P, O, A }
    enum class TipoVigencia{ U, R }
    enum class TipoCodigo { Q, M }
}
