/*
 * Handles the automatic pre-payment choice. It logs a fueling-method analytics event with the
 * entered amount and whether that amount is a favourite. It then stores the amount in the
 * navigation PaymentBundle and navigates to the fueling overview. The fragment's baseViewModel
 * must be a MivoFenPresenter.
 */
package mivofen

import app.ext.navigateSafe
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.ui.pap.mivofen.MivoFenFragment
import hu.jalbenex.core.util.analytics.AnalyticsEnum
import hu.jalbenex.core.util.analytics.event.payment.PapFuelingMethodSelectedEvent

class OnFuelingMethodSelected(private val fragment: MivoFenFragment) : Function0<Unit> {

  public override fun invoke() {
    val presenter: MivoFenPresenter = fragment.baseViewModel as MivoFenPresenter
    val amount: Float = fragment.mivoFenHandler.amountInput.floatValue
    val event = PapFuelingMethodSelectedEvent(PapFuelingMethodSelectedEvent.Method.pre_payment,
        PapFuelingMethodSelectedEvent.SelectionType.automatic, AnalyticsEnum.PostPaymentStatus.unavailable, amount,
        presenter.isFavouriteAmount(amount))
    presenter.analyticsManager.logEvent(event)
    val navController: androidx.navigation.NavController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
    val paymentBundle: PaymentBundle = fragment.navArgs.paymentBundle
    // The bundle from the fragment's args is changed in place and holds the amount in hundredths,
    // so 12.5 becomes 1250. Math.rint sends an exact half to the even neighbour.
    paymentBundle.selectedAmount = Math.rint(amount * 100.0).toLong()
    navigateSafe(navController, ActionToFuelingOverview(paymentBundle), null)
  }
}
