package compose

import android.graphics.Color
import m0.c0_2
import m0.e0_2

object ColorParser {
  public fun parseColor(hexColorString: String?): c0_2? {
    var color: c0_2? = null
    if (hexColorString != null && hexColorString.length != 0) {
      try {
        color = c0_2(e0_2.b(Color.parseColor(
            if (hexColorString.startsWith('#')) hexColorString else "#".plus(hexColorString))))
      } catch (e: RuntimeException) {
        // Unparseable input yields null.
      }
    }

    return color
  }
}
