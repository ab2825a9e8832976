package util

object UrlUtils {
    // Joins the parts; a null part stands as "null"
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
