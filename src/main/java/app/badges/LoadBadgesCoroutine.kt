package app.badges

import app.remote.ServiceResult

class LoadBadgesCoroutine(private val presenter: BadgesPresenter) {
    suspend fun execute(): ServiceResult<List<hu.jalbenex.core.domain.model.loyalty.BadgeItem>> =
        presenter.loyaltyInteractor.getBadges().map { list -> (list ?: emptyList()).map { it.toDomain() } }
}
