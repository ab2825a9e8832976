/*
 * Handles the purchase click on an offer. An expired offer sets an error result for the previous
 * screen and pops back. Otherwise the view model requests a promo code on the IO dispatcher.
 * Success stores the code as state and flags the cached offers key. Any error returns to Ready
 * with an error event.
 */
package garnodex

import android.view.View
import app.subscription.delegates.PromoCodeMapper
import androidx.navigation.fragment.NavHostFragment
import app.ext.setResult
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixPromoCodeRequest
import hu.jalbenex.core.domain.model.ErrorToastMessage
import hu.jalbenex.core.ui.partnerofferdetails.GarnoDexDetailFragment
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import app.remote.ServiceResult

class PurchaseOfferClickListener(private val fragment: GarnoDexDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.fragmentArgs.garnoDex.isExpired) {
            fragment.setResult(
                "PARTNER_OFFER_EXPIRED",
                ErrorToastMessage(R.string.sale_popup_not_active),
                null)
            NavHostFragment.findNavController(fragment).popBackStack()
        } else {
            with(fragment.viewModel) {
                val offer = fragment.fragmentArgs.garnoDex
                launchExclusive {
                    // Without a stored customer or member id, the flow ends before any Loading
                    // state is set, and no event is emitted.
                    val customer = persistentDataSource.customer ?: return@launchExclusive null
                    val memberId = customer.loyaltyProgramMemberId ?: return@launchExclusive null
                    setState(Loading)

                    val request = withContext(IoDispatcher) {
                        val requestBody = TelleTixPromoCodeRequest(memberId,
                            offer.memberGarnoDexId,
                            offer.id,
                            offer.garnoDexCode,
                            offer.startDate?.time,
                            offer.endDate?.time,
                            offer.garnoDexCodeType)

                        // The result is mapped with PromoCodeMapper(1) before leaving the IO
                        // dispatcher, and the success branch below casts its body to String.
                        presenter.loyaltyInteractor.requestTelleTixPromoCode(requestBody).map(PromoCodeMapper(1))
                    }

                    when (val result = request) {
                        is ServiceResult.Success -> {
                            setState(PromoCodeReady(result.body as String))
                            // Adds the offline partner offers key to the invalid keys once a code
                            // has been issued.
                            persistentDataSource.addInvalidKey("KEY_PARTNER_OFFERS_OFFLINE_DATA")
                            emitEvent(GarnoDexDetailViewModel.Idle)
                        }
                        is ServiceResult.HttpError -> {
                            setState(Ready)
                            // A 404 gets the "token not found" message, while any other HTTP code,
                            // for example 500, gets the generic retry message.
                            emitEvent(if (result.code == 404) GarnoDexDetailViewModel.SendError(R.string.sale_popup_token_not_found)
                            else GarnoDexDetailViewModel.SendError(R.string.error_occured_try_again))
                        }
                        else -> {
                            setState(Ready)
                            emitEvent(GarnoDexDetailViewModel.SendError(R.string.error_occured_try_again))
                        }
                    }
                }
            }
        }
    }
}
