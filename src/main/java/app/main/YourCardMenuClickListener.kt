/*
 * Menu action that logs a your_card main menu tap event, then opens the loyalty card.
 */
package app.main

import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.util.analytics.event.MainMenuTapEvent

internal class YourCardMenuClickListener(private val activity: MainActivity) : () -> Unit {
  override fun invoke() {
    activity.analyticsManager.logEvent(MainMenuTapEvent(MainMenuTapEvent.MenuName.your_card))
    activity.openLoyaltyCard()
  }
}
