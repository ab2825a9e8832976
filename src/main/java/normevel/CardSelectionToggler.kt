/*
 * Marks as selected each stored card equal to the chosen one and clears all others, then redraws
 * the cards from the view model.
 */
package normevel

import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardFragment
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardViewModel

class CardSelectionToggler(
    private val fragment:SelectStoredCardFragment,
): (StoredCard) -> Unit {

    override fun invoke(selectedCard: StoredCard) {

        (fragment.getViewModel() as SelectStoredCardViewModel).getStoredCards().forEach {

            // If no stored card equals selectedCard, every card ends up unselected.
            it.isSelected =
                (it == selectedCard)
        }

        fragment.showCards((fragment.getViewModel() as SelectStoredCardViewModel).getStoredCards())
    }



}
