/*
 * Singleton dashboard label that shows the prize-winning games string resource.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.R

data object PrizeWinningGamesLabel : Label(
    R.string.app_dashboard_prize_winning_games_label_text,
)
