package hu.jalbenex.core.ui.pap.fuelinginfo.timeout

// Why a fueling ended without a completed transaction.
enum class FuelingErrorType {
    ABORTED,
    CANCELLED
}
