/*
 * Reloads payment methods by passing a LoadPaymentMethodsAction, with null as its second argument,
 * to the fragment view model's launchExclusive.
 */
package normevel

import hu.jalbenex.core.ui.pap.selectstoredcard.LoadPaymentMethodsAction
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardFragment
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardViewModel

internal class RefreshCardsAction(
    private val fragment: SelectStoredCardFragment,
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.launchExclusive(LoadPaymentMethodsAction(viewModel, null))
    }

}
