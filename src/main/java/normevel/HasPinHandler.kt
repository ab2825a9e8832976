/*
 * Wraps each HasPinResponse in an OnHasPinResult event and emits it through the view model, so the
 * result reaches consumers of that model's events.
 */
package normevel

import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardViewModel

internal class HasPinHandler(
    private val selectStoredCardState: SelectStoredCardViewModel,
) : (HasPinResponse) -> Unit {

    override fun invoke(hasPinResponse: HasPinResponse) {
        val hasPinEvent = SelectStoredCardViewModel.OnHasPinResult(hasPinResponse)
        selectStoredCardState.emitEvent(hasPinEvent)
    }

}
