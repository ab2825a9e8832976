/*
 * Restores the card selection that was active when the screen opened and publishes the card list
 * as a fragment result. Each stored card stays selected only if its method id equals
 * originallySelectedId. The whole list is then set under KEY_SELECT_PAYMENT_METHOD_RESULT, and
 * false is returned to the caller.
 */
package normevel

import app.ext.setResult
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardFragment
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardViewModel

internal class SetSelectionResultAction(
    private val fragment: SelectStoredCardFragment,
): () -> Boolean {

    override operator fun invoke(): Boolean {

        (fragment.getViewModel() as SelectStoredCardViewModel).getStoredCards().forEach { storedPaymentMethod ->

            val storedPaymentMethodId = storedPaymentMethod.storedPaymentMethod.id
            val selectedId = (fragment
                .getViewModel() as SelectStoredCardViewModel)
                                .originallySelectedId

            // If originallySelectedId matches no card's id, every card ends up unselected in the
            // published list.
            storedPaymentMethod.isSelected =
                (storedPaymentMethodId == selectedId)
        }

        (fragment.getViewModel() as SelectStoredCardViewModel).getStoredCards().let {
            fragment.setResult(
                "KEY_SELECT_PAYMENT_METHOD_RESULT",
                it,
                null,
            )
        }

        return false
    }
}
