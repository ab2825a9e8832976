/*
 * On any activity result, whatever its code, reopens reward details with the reward id, glow flag
 * and anchor view saved on the fragment, or does nothing if the id or anchor is null.
 */
package dialog

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment

class OfferCallback(val fragment: PersonalOffersDialogFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult): Unit {
        val rewardId = fragment.rewardId
        if (rewardId != null) {
            val anchorView = fragment.anchorView
            if (anchorView != null) {
                fragment.openRewardDetails(rewardId, fragment.glowEnabled, anchorView)
            }
        }
    }
}
