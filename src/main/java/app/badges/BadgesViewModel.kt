package app.badges

import app.data.AppPreferences
import hu.jalbenex.core.domain.model.loyalty.BadgeItem
import mvi.BaseViewModel
import mvi.UiEvent

class BadgesViewModel(
    val badgesPresenter: BadgesPresenter,
    val persistentDataSource: AppPreferences
) : BaseViewModel<BadgeState>(Idle) {

    object BadgesViewModelFactory : UiEvent

    lateinit var badges: List<BadgeItem>
}
