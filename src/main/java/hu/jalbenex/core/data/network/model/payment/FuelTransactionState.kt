/*
 * The nine values that FuelTransactionStateResponse can hold in its fuelTransactionState field.
 */
package hu.jalbenex.core.data.network.model.payment

enum class FuelTransactionState {
    INITIALIZING,
    INITIALIZED,
    IN_PROGRESS,
    FINALIZING,
    COMPLETE,
    CANCELLED,
    ABORTED,
    ERROR,
    UNKNOWN,
}
