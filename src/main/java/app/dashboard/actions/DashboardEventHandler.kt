/*
 * Handles two events by [kind]. Kind 0 copies the dashboard's loading flag into its view model,
 * and any other kind turns a loaded fueling transaction into an Amount and a data-ready state on
 * the post-payment presenter.
 */
package app.dashboard.actions

import com.adyen.checkout.components.core.Amount
import of.PostPaymentFuelingOverviewDataReady
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.dashboard.DashboardViewModel
import hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingPresenter

class DashboardEventHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val loading = p1 as Boolean
            val viewModel = (target as DashboardFragment).viewModel
            viewModel._isLoadingScreen.value = loading
            // Only true stops the tierometer info button from pulsating; false leaves that flag
            // unchanged.
            if (loading) {
                viewModel.persistentDataSource.dashboardExtraDataHelper
                    .tierometerInfoButtonShouldPulsate = false
            }
            Unit
        }

        else -> {
            val transaction = p1 as FuelingTransaction
            val presenter = target as PostPaymentFuelingPresenter
            presenter.fuelingTransaction = transaction

            val amount = Amount()
            amount.currency = presenter.appContext.resources.getString(2132018673)
            // The transaction is read back after being stored above, and it must carry an amount
            // or the !! throws.
            amount.value = presenter.fuelingTransaction!!.amount!!
            presenter.amount = amount
            presenter.setState(PostPaymentFuelingOverviewDataReady(presenter.fuelingTransaction))
            Unit
        }
    }
}
