/*
 * Handles the refer-a-friend share control: it logs a share event, notifies the presenter, builds
 * a plain-text invite with the referral code and opens the system share chooser.
 */
package app.referral

import android.content.Intent
import android.view.View
import app.ext.getFormattedString
import app.ext.getLocalizedString
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.profile.invite.ReferFriendFragment
import hu.jalbenex.core.util.ShareInviteFriends
import hu.jalbenex.core.util.analytics.event.InviteFriendsCodeShareEvent

class ReferralShareListener(
    val fragment: ReferFriendFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            analyticsManager.logEvent(
                InviteFriendsCodeShareEvent(InviteFriendsCodeShareEvent.SharingType.share)
            )
            presenter.onTriggerEvent(
                ShareInviteFriends,
                requireActivity()
            )
            // The template is filled with the country ISO string and the referral code, in that
            // order.
            val message = getFormattedString(
                R.string.dashboard_card_refer_friend_message,
                getLocalizedString(R.string.country_iso, optional = false),
                navArgs.referralCode
            )
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, message)
                // The same message serves as both body and subject, so apps reading either field
                // get the invite.
                putExtra(Intent.EXTRA_SUBJECT, message)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
    }
}
