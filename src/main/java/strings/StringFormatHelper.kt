package strings

// Small text builders of list rows and details screens.
object StringFormatHelper {

    // The transition name of a list row, unique by its position.
    @JvmStatic
    fun buildTransitionName(position: Int, prefix: String): String = "$prefix$position"

    // A value with a sign or unit put before it, e.g. "+120" points.
    @JvmStatic
    fun format(value: Any?, prefix: String): String = "$prefix$value"
}
