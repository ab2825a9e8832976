/*
 * Selects which branch of getParameterValue formats a parameter's value.
 */
package hu.jalbenex.core.data.network.model.loyalty

enum class TextResourceParameterType {
    TIER,
    DATE,
    DATETIME,
    TEXT,
    COPY,
}
