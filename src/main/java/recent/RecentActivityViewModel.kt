/*
 * Fetches the member's loyalty activity off the main thread and publishes a Loading, Loaded or
 * Error state. Each entry in the response becomes a UserActivity with its type, a signed amount
 * and a transition name taken from its position in the list.
 */
package recent

import app.remote.LoyaltyInteractor
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.loyalty.activity.ActivityType
import hu.jalbenex.core.data.network.model.loyalty.activity.LoyaltyActivityDetailsResponse
import hu.jalbenex.core.data.network.model.loyalty.activity.PaymentMethod
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import hu.jalbenex.core.domain.model.UserActivity
import hu.jalbenex.core.domain.model.UserActivityType
import java.util.Date
import kotlinx.coroutines.withContext
import mvi.BaseViewModel
import mvi.IoDispatcher

/** Loads the loyalty member's activity: point credits and debits and the purchases paid in the app. */
class RecentActivityViewModel(
    private val loyaltyInteractor: LoyaltyInteractor
) : BaseViewModel<RecentActivityViewState>(RecentActivityViewState.Loading) {

    suspend fun loadActivities() {
        // The call runs on IoDispatcher; once it returns, the state is set back in the caller's
        // context.
        val result = withContext(IoDispatcher) { loyaltyInteractor.getActivity() }
        setState(
            if (result is ServiceResult.Success) {
                // mapIndexed passes each entry its position, so the first entry gets the
                // transition name "recent_activity_0" and the second "recent_activity_1".
                RecentActivityViewState.Loaded(result.body.activityDetails.mapIndexed(::toUserActivity))
            } else {
                // Any result other than Success, whatever its cause, ends in the Error state with
                // no activities.
                RecentActivityViewState.Error
            }
        )
    }

    private fun toUserActivity(index: Int, response: LoyaltyActivityDetailsResponse): UserActivity {
        // A payment made in the app is shown by its payment state, any other entry as a credit or a debit.
        val type = response.paymentStatus?.toUserActivityType() ?: when (response.activity) {
            ActivityType.CREDIT -> UserActivityType.MANUAL_CREDIT
            ActivityType.DEBIT -> UserActivityType.MANUAL_DEBIT
        }
        // Only debits get a minus: a debit of 150 becomes "-150" and a credit of 150 becomes
        // "+150".
        val sign = if (response.activity == ActivityType.DEBIT) "-" else "+"
        // A missing payment method or status falls back to UNKNOWN; the other fields are copied as
        // the response gives them.
        return UserActivity(
            activityType = type,
            subTitle = response.displayText,
            date = Date(response.createDate),
            amount = "$sign${response.amount}",
            unit = response.unitType,
            transactionId = response.transactionId,
            transitionName = "recent_activity_$index",
            paymentMethod = response.paymentMethod ?: PaymentMethod.UNKNOWN,
            paymentStatus = response.paymentStatus ?: PaymentStatus.UNKNOWN,
            status = response.status,
            transactionCountryDisplayCopy = response.transactionCountryDisplayCopy,
            transactionCurrency = response.transactionCurrency,
            transactionAmount = response.transactionAmount
        )
    }
}
