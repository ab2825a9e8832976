/*
 * Runs as a coroutine block: it awaits ConsentsViewModel.saveConsents with the chosen consents and
 * the place of the change, then calls the optional completion.
 */
package hu.jalbenex.core.ui.profile.consents

import hu.jalbenex.core.util.analytics.event.ConsentChangedEvent
import hu.jalbenex.core.data.network.model.customer.ConsentType
import kotlinx.coroutines.CoroutineScope

// Saves the consents chosen on the consents screen.
class SaveConsentsContinuation(
    private val viewModel: ConsentsViewModel,
    private val consents: Map<ConsentType, Boolean>,
    private val location: ConsentChangedEvent.Location,
    private val completion: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveConsents(consents, location)
        // The completion runs only after saveConsents returns; if saveConsents throws, it is
        // skipped.
        completion?.invoke()
    }
}
