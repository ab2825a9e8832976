package ui.scratchcard

import hu.jalbenex.core.ui.scratchcard.ScratchCardModel

/** Runs just before the loyalty member is fetched from the server: the scratch card shows its loading state meanwhile. */
class ScratchCardValidator(private val viewModel: ScratchCardModel) : () -> Unit {

    override fun invoke() {
        viewModel.setState(Loading)
    }
}
