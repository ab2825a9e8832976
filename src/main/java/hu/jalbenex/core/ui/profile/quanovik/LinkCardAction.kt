package hu.jalbenex.core.ui.profile.quanovik

import hu.jalbenex.core.util.analytics.event.PlasticCardLinkedEvent
import kotlinx.coroutines.CoroutineScope

// Links the card with the given number, as a block for launchExclusive.
class LinkCardAction(
    private val barcode: String,
    private val viewModel: QuanoVikViewModel,
    private val mode: PlasticCardLinkedEvent.Mode,
    private val completion: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        quanoVikAction(barcode, viewModel, mode)
        completion?.invoke()
    }
}
