package listener

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.setResult
import hu.jalbenex.core.ui.dashboard.badge.checkyourbadges.CheckYourBadgesFragment

// The personal offers consent is already given: continuing returns to the badges as after a consent update.
class ConsentClickListener(private val fragment: CheckYourBadgesFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.setResult("BADGE_CONSENT_UPDATED", "BADGE_CONSENT_UPDATED", null)
        fragment.findNavController().navigateUp()
    }
}
