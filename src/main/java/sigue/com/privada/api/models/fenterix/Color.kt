/*
 * Maps a color id to its name; toString returns only the name, for display.
 */
package sigue.com.privada.api.models.fenterix

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Color(
    val idColor: Int,
    val nombre: String
){
    override fun toString(): String {
        return nombre
    }
}
