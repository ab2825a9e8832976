package hu.jalbenex.core.ui.pap.setupflow.intro

import androidx.annotation.IdRes
import hu.jalbenex.core.R

// Where the payment setup flow was started from; the flow returns to that screen (destinationId) when it ends.
enum class SetupFlowStartingPoint(@IdRes val destinationId: Int) {
    DASHBOARD(R.id.dashboardFragment),
    ONGOING_PAYMENT(R.id.dashboardFragment),
    PROFILE(R.id.paymentMethodsFragment),
    PUSH_NOTIFICATION(R.id.dashboardFragment),
    SUBSCRIPTION_DETAILS(R.id.subscriptionDetailFragment)
}
