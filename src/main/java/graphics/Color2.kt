package graphics

import androidx.compose.ui.graphics.Color

// Java callers see a Compose Color as its packed Long value: this makes the Color of such a value again, boxed
// (a nullable value class), so that a Java caller that stores it (a pair of a colour map) stores a Color, not a Long.
object Color2 {

    @JvmStatic
    @JvmName("of")
    fun of(value: Long): Color? = Color(value.toULong())
}
