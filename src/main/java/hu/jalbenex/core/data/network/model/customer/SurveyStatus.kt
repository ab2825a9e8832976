/*
 * Survey completion states, read from JSON by exact constant name.
 */
package hu.jalbenex.core.data.network.model.customer

enum class SurveyStatus {

    EMPTY,
    PARTIAL,
    COMPLETED
}
