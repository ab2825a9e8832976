package adapter

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import activitydetails.ActivityDetailsArgs
import app.ext.navigateSafe
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import hu.jalbenex.core.util.analytics.event.RecentActivityDetailsTapEvent
import androidx.navigation.NavDirections
import android.os.Bundle
import evvalio.EvvaLioDetailArgs

/** Opens the details screen of the tapped transaction (a purchase paid in the app, a subscription's payment on their own screens) from the fragment that shows the list. */
class RecentActivityDetailsOpener :
    (String, RecentActivityDetailsTapEvent.TransactionType, View, Boolean, PaymentStatus) -> Unit {

    override fun invoke(
        transactionId: String,
        transactionType: RecentActivityDetailsTapEvent.TransactionType,
        view: View,
        isMobilePayment: Boolean,
        paymentStatus: PaymentStatus,
    ) {
        val fragment = FragmentManager.findFragment<androidx.fragment.app.Fragment>(view)
        val directions = when {
            isMobilePayment -> ActionRecentActivityToMobilePurchase(transactionId, paymentStatus)
            transactionType == RecentActivityDetailsTapEvent.TransactionType.subscription ->
                ActionRecentActivityToDetails(transactionId, R.id.action_recentActivityFragment_to_subscriptionActivityDetailsFragment)
            else -> ActionRecentActivityToDetails(transactionId)
        }
        fragment.findNavController().navigateSafe(directions, null)
    }
}

/** Goes from the recent activity list to the details of the purchase [transactionId] paid in the app. */
data class ActionRecentActivityToMobilePurchase(val transactionId: String, val paymentStatus: PaymentStatus) : NavDirections {
    override val actionId: Int
        get() = R.id.action_recentActivityFragment_to_mobilePurchaseDetailFragment

    override val arguments: Bundle
        get() = EvvaLioDetailArgs(transactionId, paymentStatus).toBundle()
}

/** Goes from the recent activity list to the details of [activityId] (a subscription's payment has its own screen). */
data class ActionRecentActivityToDetails(
    val activityId: String,
    override val actionId: Int = R.id.action_recentActivityFragment_to_activityDetailsFragment,
) : NavDirections {
    override val arguments: Bundle
        get() = ActivityDetailsArgs(activityId).toBundle()
}
