/*
 * Holds a model id and name with its Marca, and toString returns only nombre, leaving out the id
 * and brand.
 */
package sigue.com.privada.api.models.fenterix

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Modelo (
  val idModelo : Int,
  val nombre : String,
  val marca : Marca
) {
  override fun toString(): String {
    return nombre
  }
}
