/*
 * Redeems a promo code through the view model's repository on the IO dispatcher, showing a loading
 * state meanwhile. The outcome becomes a success or failure event emitted on the view model. The
 * earlier state is captured before the call and restored after the event is emitted, so the screen
 * goes back to what it showed before.
 */
package hu.jalbenex.core.ui.profile.promotions.promocode

import hu.jalbenex.core.R
import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeViewModel.SaveFailureEvent
import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeViewModel.SaveSuccessEvent
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import promo.Loading as PromoCodeLoading
import app.remote.ServiceResult

class RedeemPromoCodeAction(
    private val viewModel: PromoCodeViewModel,
    private val promoCode: String
) {
    suspend operator fun invoke() {
        val oldState = viewModel.state
        viewModel.state = PromoCodeLoading
        val result = withContext(IoDispatcher) { viewModel.repository.redeemPromoCode(promoCode) }
        when(result) {
            is ServiceResult.Success -> viewModel.emitEvent(SaveSuccessEvent())
            is ServiceResult.HttpError -> viewModel.emitEvent(when(result.code) {
                404 -> SaveFailureEvent(R.string.m_billing_promo_promo_not_exist, false)
                // A 409 is the only failure whose event carries true as its second argument.
                409 -> SaveFailureEvent(R.string.billing_promo_promocode_already_used, true)
                else -> SaveFailureEvent(R.string.m_general_save_failed, false)
            })
            else -> viewModel.emitEvent(SaveFailureEvent(R.string.m_general_save_failed, false))
        }
        viewModel.state = oldState
    }
}
