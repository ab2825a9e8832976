/*
 * anyMatch returns at the first element the predicate accepts; toTriState maps true, false and
 * null to 1, 0 and -1.
 */
package app.ext

inline fun <T: Any>ArrayList<T>.anyMatch(func: (T) -> Boolean): Boolean {
    forEach {
        if (func(it)) {
            return true
        }
    }
    return false
}

fun Boolean?.toTriState() =
    when (this) {
        true -> 1
        false -> 0
        null -> -1
    }
