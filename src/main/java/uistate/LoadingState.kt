package uistate

// Progress of a payment component: idle, started (loading) or submitting the payment.
sealed class LoadingState {
    object Idle : LoadingState()
    object Started : LoadingState()
    object Submitting : LoadingState()
}
