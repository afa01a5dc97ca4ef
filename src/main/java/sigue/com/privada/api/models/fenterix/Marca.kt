/*
 * Pairs idMarca with a nombre that Moshi parses from JSON, and toString returns only the name.
 */
package sigue.com.privada.api.models.fenterix

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Marca (
  val idMarca : Int,
  val nombre : String
) {
  override fun toString(): String {
    return nombre
  }
}
