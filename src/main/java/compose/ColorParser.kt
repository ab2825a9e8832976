/*
 * Turns a hex color string into a Compose color, returning null for null, empty or unparseable
 * input instead of throwing.
 */
package compose

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor

object ColorParser {
  public fun parseColor(hexColorString: String?): ComposeColor? {
    var color: ComposeColor? = null
    if (hexColorString != null && hexColorString.length != 0) {
      try {
        // A missing leading '#' is added, so "FF0000" and "#FF0000" parse the same.
        color = ComposeColor(Color.parseColor(
            if (hexColorString.startsWith('#')) hexColorString else "#".plus(hexColorString)))
      } catch (e: RuntimeException) {
        // Unparseable input yields null.
      }
    }

    return color
  }
}
