/*
 * String helpers: formatSafe returns the format unchanged when the arguments don't fit it, and
 * sha256Hex gives the uppercase hex SHA-256 of the string's UTF-8 bytes.
 */
package app.ext

import java.security.MessageDigest

fun formatSafe(format: String, vararg args: Any?): String = try {
    String.format(format, *args)
}
catch (ignored: IllegalArgumentException) {
    // Format specifiers and arguments does not match
    format
}

fun sha256Bytes(id: String) = MessageDigest.getInstance("SHA-256").digest(id.toByteArray())

fun String.sha256Hex() = sha256Bytes(this).toHexString().uppercase()

/**
 * Each char is cut to a signed byte and weighted by its 1-based position: "ab" gives 1*97 + 2*98 =
 * 293.
 */
fun String.checksum() = this.foldIndexed(0L) { index, acc, char ->
    acc + (index + 1) * char.code.toByte()
}
