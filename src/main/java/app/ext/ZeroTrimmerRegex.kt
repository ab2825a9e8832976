package app.ext

// Matches redundant leading zeros ("007" -> "7", "0.5" keeps its zero)
fun ZeroTrimmerRegex(): Regex = Regex("^0+(?=\\d)")
