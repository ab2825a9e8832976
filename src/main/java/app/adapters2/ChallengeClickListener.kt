/*
 * Callback for a challenge click, given the item, the clicked view and the adapter position.
 */
package app.adapters2

import android.view.View
import hu.jalbenex.core.domain.model.ChallengeItem

interface ChallengeClickListener {
    fun onChallengeClick(challenge: ChallengeItem, view: View, adapterPosition: Int)
}
