/*
 * Returns prefix as a string, built in a StringBuilder whose initial capacity is length.
 */
package text.format

object PaddedStringBuilder {
    fun build(length: Int, prefix: String, postfix: String): String {
        return with(
            StringBuilder(
                length
            )
        ) {
            append(
                prefix
            )
            toString()
        }
    }
}
