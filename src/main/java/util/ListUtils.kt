package util

object ListUtils {
    // The first n items, or an empty list when there is no list
    fun <T> take(list: List<T>?, n: Int): List<T> = list?.take(n) ?: emptyList()
}
