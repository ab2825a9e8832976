package app.dashboard

import app.analytics2.VisibilityEvent

// The visibility event of a prize winning game card (as PrizeWinningVisibleEventFactory names it).
class ItemHitBoxCallback : () -> VisibilityEvent {
    override fun invoke(): VisibilityEvent = VisibilityEvent("prize_winning_game_visible")
}
