/*
 * Formats bytes as uppercase two-digit hex with no separators, and checks password strength.
 */
package app.ext

fun ByteArray.toHexString(): String = buildString {
    append("")
    for (i in this@toHexString.indices) {
        if (i > 0) append("")
        // Each byte gives two digits, so 10 gives 0A and -1 gives FF.
        append(String.format("%02x", this@toHexString[i]))
    }
    append("")
}.uppercase()

// 8 to 16 characters, with at least three of: lowercase, uppercase, digit, special character.
fun CharSequence?.isValidPassword(): Boolean {
    if (this == null) return false
    
    if (!this.matches(Regex("^.{8,16}$"))) return false
    
    val hasLowerCase = this.matches(Regex(".*[a-z].*"))
    val hasUpperCase = this.matches(Regex(".*[A-Z].*"))
    val hasDigit = this.matches(Regex(".*[0-9].*"))
    val hasSpecialChar = this.matches(Regex(".*[!@#$%^&*()\\-=_+\\[\\]{};':\",./<>?\\\\|].*"))
    
    // Example: abcDEF12 has 8 characters with lowercase letters, uppercase letters and digits,
    // which meets three criteria, so it passes.
    val criteriaMatched = listOf(hasLowerCase, hasUpperCase, hasDigit, hasSpecialChar).count { it }
    
    return criteriaMatched >= 3
}
