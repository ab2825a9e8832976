package graphics

import androidx.compose.ui.graphics.Color

// Java callers see a Compose Color as its packed Long value: this makes the Color of such a value again.
object Color2 {

    @JvmStatic
    @JvmName("of")
    fun of(value: Long): Color = Color(value.toULong())
}
