package mobilitylinking

import app.mobility.linking.LinkingCodeReadyState
import app.mobility.linking.LoadLinkStatusLambda
import hu.jalbenex.move.ui.profile.mobility.linking.LinkMobilityAccountScreenConfig
import hu.jalbenex.move.ui.profile.mobility.linking.LinkMobilityAccountViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Back on the screen while a linking code is shown: checks whether the partner's app used the code,
 * keeping the code on screen when the account is not linked yet.
 */
class RefreshLinkStatusLambda(
    private val viewModel: LinkMobilityAccountViewModel,
    private val screenConfig: LinkMobilityAccountScreenConfig,
    private val currentState: LinkingCodeReadyState
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        LoadLinkStatusLambda(viewModel, screenConfig, currentState)()
}
