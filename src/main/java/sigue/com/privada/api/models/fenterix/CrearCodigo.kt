/*
 * Carries the data for creating a code: idFraccionamiento and idVivienda, the access, visit,
 * validity and code types, a person's three name parts, vehicle model, color and plate,
 * claveProveedor, and a date and hour window. Every field is a nullable var that defaults to null,
 * so an instance can start empty and be filled in step by step. Moshi's generated adapter maps it
 * to and from JSON.
 */
package sigue.com.privada.api.models.fenterix

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CrearCodigo (
  var idFraccionamiento : String? = null,
  var idVivienda : String? = null,
  var tipoAcceso : Codigo.TipoAcceso? = null,
  var tipoVisita : Codigo.TipoVisita? = null,
  var nombre : String? = null,
  var paterno : String? = null,
  var materno : String? = null,
  var idModelo : Int? = null,
  var idColor : Int? = null,
  var placa : String? = null,
  var claveProveedor : Int? = null,
  var tipoVigencia : Codigo.TipoVigencia? = null,
  var horasCaptura : Int? = null,
  var fechaIni : String? = null,
  var fechaFin : String? = null,
  var horaIni : Int? = null,
  var horaFin : Int? = null,
  var tipoCodigo : Codigo.TipoCodigo? = null
) {
  /**
   * Prints every property by name in declaration order, and an unset field shows as null.
   */
  override fun toString(): String {
    return "CrearCodigo(" +
        "idFraccionamiento=$idFraccionamiento, " +
        "idVivienda=$idVivienda, " +
        "tipoAcceso=$tipoAcceso, " +
        "tipoVisita=$tipoVisita, " +
        "nombre=$nombre, " +
        "paterno=$paterno, " +
        "materno=$materno, " +
        "idModelo=$idModelo, " +
        "idColor=$idColor, " +
        "placa=$placa, " +
        "claveProveedor=$claveProveedor, " +
        "tipoVigencia=$tipoVigencia, " +
        "horasCaptura=$horasCaptura, " +
        "fechaIni=$fechaIni, " +
        "fechaFin=$fechaFin, " +
        "horaIni=$horaIni, " +
        "horaFin=$horaFin, " +
        "tipoCodigo=$tipoCodigo" +
        ")"
  }
}
