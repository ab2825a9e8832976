/*
 * Records one font choice per widget property; fontId may be null.
 */
package app.entity

data class Font(
    val widgetId: Long,
    val configProperty: String,
    val type: String,
    val family: String,
    val fontId: String?
)
