/*
 * Refetches payment methods and rebuilds storedCardList. It selects the first card whose id was
 * not in the earlier cardIds, then emits RefreshCardsEvent so observers redraw. A failed fetch
 * goes back to IdleState and emits CardsLoadedEvent instead.
 */
package hu.jalbenex.core.ui.pap.selectstoredcard

import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import normevel.FetchPaymentMethodsCoroutine
import normevel.IdleState
import normevel.LoadingState

internal suspend fun SelectStoredCardViewModel.selectStoredCardsAction() {
    setState(LoadingState)

    val result = withContext(IoDispatcher) {
        FetchPaymentMethodsCoroutine(
            dependencies = (selectStoredCardPresenter)
        ).invoke(this)
    }

    if (result is ServiceResult.Success) {
        setState(IdleState)

        // A null storedPaymentMethods becomes an empty list, so the steps below still run and no
        // card gets selected.
        val storedCardList = result.body.storedPaymentMethods.orEmpty().map { paymentMethod ->
            StoredCard.fromStoredPaymentMethod(storedPaymentMethod = paymentMethod)
        }

        // Ids of cards that were not in the previously known id list
        val newPaymentMethodIds = storedCardList.map {
            it.id
        } - this.cardIds.orEmpty().toSet()

        // Subtracting a set from a list keeps the list's order. For example, fetched [a, b, c]
        // minus known [a] gives [b, c], so b is chosen. A null cardIds makes the first card new.
        val selectedId = newPaymentMethodIds.firstOrNull()

        this.storedCardList = storedCardList
        // Every card's flag is rewritten, so no earlier selection survives, and with a null
        // selectedId all cards end unselected.
        for (storedCard in storedCardList) storedCard.isSelected =
            selectedId != null && storedCard.storedPaymentMethod.id == selectedId
        emitEvent(SelectStoredCardViewModel.RefreshCardsEvent)
    } else {
        setState(IdleState)
        emitEvent(SelectStoredCardViewModel.CardsLoadedEvent)
    }
}
