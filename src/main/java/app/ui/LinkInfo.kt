package app.ui

/**
 * Represents information about a link found in a text.
 * @param url The URL of the link.
 * @param start The starting index of the link in the text.
 * @param end The ending index of the link in the text.
 */
data class LinkInfo(val url: String, val start: Int, val end: Int)
