/*
 * Handles a tap on the refer-a-friend copy control: it logs a copy-type share event, puts the
 * referral code from the fragment's navigation arguments on the clipboard and shows a confirmation
 * snackbar.
 */
package app.referral

import android.view.View
import app.ext.copyToClipboard
import hu.jalbenex.core.databinding.FragmentReferFriendBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.profile.invite.ReferFriendFragment
import hu.jalbenex.core.util.analytics.event.InviteFriendsCodeShareEvent

class ReferralCopyListener(
    val fragment: ReferFriendFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            analyticsManager.logEvent(
                InviteFriendsCodeShareEvent(InviteFriendsCodeShareEvent.SharingType.copy)
            )
            // The snackbar step casts the binding to FragmentReferFriendBinding, so any other
            // binding type throws ClassCastException.
            requireContext().copyToClipboard(
                label = "referral code",
                text = navArgs.referralCode
            )
            (binding as FragmentReferFriendBinding).snackbar.show(
                R.string.dashboard_card_refer_friend_copied_message,
                null,
                null
            )
        }
    }
}
