package profile

import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.domain.model.ProfileData
import hu.jalbenex.core.domain.model.SurveyDetails
import kotlinx.coroutines.coroutineScope

// What the profile screen loads and changes through its dependencies.

// The profile: customer, loyalty membership and PIN state; onRemote is called when the server is asked.
suspend fun ProfileDependencies.getProfileData(forceRefresh: Boolean, onRemote: () -> Any?): ServiceResult<ProfileData> =
    coroutineScope { with(PurchaseStateLoader(this@getProfileData, forceRefresh) { onRemote() }) { load() } }

suspend fun ProfileDependencies.changePreferredCommunicationChannel(channel: CommunicationChannel) = updateChannel(channel)

@Suppress("UNCHECKED_CAST")
suspend fun ProfileDependencies.getSurveyDetails(): ServiceResult<SurveyDetails> =
    coroutineScope { CustomerLoadCoroutine(this@getSurveyDetails).invoke(this) as ServiceResult<SurveyDetails> }
