package normevel

import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardViewModel

// The card list of the stored card selection, as the screen's actions read it.

/** The stored cards shown, the selected ones first. */
fun SelectStoredCardViewModel.getStoredCards(): List<StoredCard> = storedCardList

/** The id of the card that was selected when the list was loaded. */
val SelectStoredCardViewModel.originallySelectedId: String?
    get() = selectedCardId
