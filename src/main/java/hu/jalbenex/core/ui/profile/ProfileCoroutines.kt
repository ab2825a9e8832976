package hu.jalbenex.core.ui.profile

import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import kotlinx.coroutines.CoroutineScope

// Loads the profile (from the server when forceRefresh), as a block for launchExclusive.
class LoadProfileDataCoroutine @JvmOverloads constructor(
    private val viewModel: ProfileViewModel,
    private val forceRefresh: Boolean,
    private val completion: (() -> Unit)? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadProfileData(forceRefresh)
        completion?.invoke()
    }
}

// Changes the preferred communication channel, as a block for launchExclusive.
class ChangeChannelCoroutine(
    private val viewModel: ProfileViewModel,
    private val channel: CommunicationChannel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.changeChannel(channel)
}

// Starts or continues the customer survey, as a block for launchExclusive.
class StartSurveyCoroutine(
    private val viewModel: ProfileViewModel,
    private val completion: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startSurvey()
        completion?.invoke()
    }
}
