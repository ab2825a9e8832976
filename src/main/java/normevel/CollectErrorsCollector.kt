package normevel

import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardViewModel

// Called when the PIN check fails: stops loading and shows the cards already known.
internal class CollectErrorsCollector(
    private val vm: SelectStoredCardViewModel,
) : () -> Unit {

    override fun invoke() {
        vm.setState(IdleState)
        vm.emitEvent(SelectStoredCardViewModel.CardsLoadedEvent)
    }

}
