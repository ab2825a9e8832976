/*
 * Dispatches one untyped callback by [kind]. Kind 0 sends the dashboard to an agency game:
 * straight in when the game is already consented, otherwise to the consent screen first. Any other
 * kind stores a fueling transaction id on the post-payment presenter and then applies it to the
 * overview fragment. [target] and the argument must have the types the kind expects, or the casts
 * throw ClassCastException, and both branches return Unit.
 */
package app.dashboard.actions

import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingOverviewFragment
import hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingPresenter
import app.ext.navigateSafe
import androidx.fragment.app.Fragment

class AgencyGameHandler(
    private val target: Fragment,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val game = p1 as AgencyGame
            val consented = game.agencyGame.consented
            val fragment = target as DashboardFragment
            if (consented) {
                fragment.findNavController().navigateSafe(ActionDashboardToAgencyGame(game))
            } else {
                fragment.findNavController().navigateSafe(ActionDashboardToAgencyGameConsent(game))
            }
            Unit
        }

        else -> {
            val transactionId = p1 as String
            val fragment = target as PostPaymentFuelingOverviewFragment
            (fragment.getViewModel() as PostPaymentFuelingPresenter).transactionId = transactionId
            fragment.applyTransactionId(transactionId)
            Unit
        }
    }
}
