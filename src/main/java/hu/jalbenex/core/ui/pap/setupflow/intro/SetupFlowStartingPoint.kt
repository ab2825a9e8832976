package hu.jalbenex.core.ui.pap.setupflow.intro

// Where the payment setup flow was started from; the flow returns there when it ends.
enum class SetupFlowStartingPoint {
    DASHBOARD,
    ONGOING_PAYMENT,
    PROFILE,
    PUSH_NOTIFICATION,
    SUBSCRIPTION_DETAILS
}
