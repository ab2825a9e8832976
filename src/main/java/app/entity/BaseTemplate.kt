/*
 * Pairs a numeric id with HTML text; equal when both fields match.
 */
package app.entity

data class BaseTemplate(
    val id: Long,
    val html: String
)
