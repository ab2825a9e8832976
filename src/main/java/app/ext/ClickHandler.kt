/*
 * Is one click listener whose behaviour depends on mode. CLICK_TO_CALL opens the dialer with the
 * target TextView's text as a tel: number. Any other mode treats the target as a
 * CheckYourBadgesFragment, logs an analytics event and pops its navigation back stack. The target
 * type must match the mode, or the cast throws ClassCastException.
 */
package app.ext

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import hu.jalbenex.core.ui.dashboard.badge.checkyourbadges.CheckYourBadgesFragment
import hu.jalbenex.core.ui.dashboard.badge.checkyourbadges.CheckYourBadgesViewModel
import timber.log.Timber

class ClickHandler(val target: Any, val mode: Int): View.OnClickListener {

    companion object {
        const val CLICK_TO_CALL = 0
    }

    override fun onClick(view: View) {
         when(this.mode) {
            CLICK_TO_CALL -> {
                val textView = target as TextView
                val context = textView.context

                try {
                    // ACTION_DIAL only pre-fills the dialer. On a device with no dialer, the
                    // exception is logged instead of crashing.
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${textView.text}")))
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            }
            else -> {
                val fragment = target as CheckYourBadgesFragment
                (fragment.viewModel as CheckYourBadgesViewModel).analyticsManager.sendEvent("badges_pers_consent_closed", null)
                NavHostFragment.findNavController(fragment).popBackStack()
            }
        }
    }
}
