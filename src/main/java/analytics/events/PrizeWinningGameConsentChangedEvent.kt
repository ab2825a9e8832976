/*
 * Builds the "prize_winning_game_consent_changed" visibility event, sending the consent flag
 * through toTriState as its only parameter.
 */
package analytics.events

import app.analytics2.VisibilityEvent
import app.ext.toTriState

class PrizeWinningGameConsentChangedEvent(val consented: Boolean) :
  VisibilityEvent("prize_winning_game_consent_changed") {

  override fun getParameters(): Map<String, Any?> = mapOf(
      "consent" to consented.toTriState(),
    )
}
