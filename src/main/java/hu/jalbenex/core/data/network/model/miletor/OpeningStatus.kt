/*
 * Opening states a Station may carry; that field itself is nullable.
 */
package hu.jalbenex.core.data.network.model.miletor

enum class OpeningStatus {
    open,
    closed,
    closing,
    nonstop,
    temporarilyClosed,
}
