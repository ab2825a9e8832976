package app.badges

import app.data.AppPreferences
import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.loyalty.BadgeItem
import mvi.BaseViewModel
import mvi.UiEvent

class BadgesViewModel(
    val badgesPresenter: BadgesPresenter,
    val persistentDataSource: AppPreferences
) : BaseViewModel<BadgeState>(Idle) {

    object BadgesViewModelFactory : UiEvent

    lateinit var badges: List<BadgeItem>

    // Fetches the customer's badges; BadgeGroupLoader runs it on the IO dispatcher
    val loadBadgeCoroutine: suspend () -> ServiceResult<List<BadgeItem>> = { badgesPresenter.loyaltyInteractor.getBadges() }

    // Every badge of the last fetch, in whichever group: the badges the fragment finds a received one in
    var allFetchedItems: List<BadgeItem>
        get() = badges
        set(value) { badges = value }

    // Loads the badges again and renders them by group
    suspend fun loadBadges() = BadgeGroupLoader(this).load()

    // The badges could not be loaded
    object ErrorEvent : UiEvent
}
