/*
 * Lists the calculation methods that a benefit response can name.
 */
package hu.jalbenex.core.data.network.model.loyalty

enum class CalculationMethod {
    UNKNOWN,
    PERC,
    FIXP,
    FIXD,
    P4P,
    LP_L,
    BNDLP,
}
