/*
 * Shows the refer-a-friend screen for a referral code passed in through navigation arguments.
 * Dependencies are injected from the core application before the base onCreate runs. Each resume
 * records a screen view. Once the view exists, it styles the three explanation texts, outlines the
 * code container, shows the code, and wires copy and share clicks to listeners that receive this
 * fragment.
 */
package hu.jalbenex.core.ui.profile.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.analytics2.HitBoxTracker
import app.di.RateTheAppManager
import app.ext.getCoreApplication
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.setOutline
import app.ext.trackScreenView
import app.referral.ReferFriendFragmentArgs
import app.referral.ReferralCopyListener
import app.referral.ReferralShareListener
import base.BaseBindingFragment
import click.bindClickListener
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentReferFriendBinding
import hu.jalbenex.core.domain.model.ScreenName
import javax.inject.Inject

class ReferFriendFragment : BaseBindingFragment<FragmentReferFriendBinding>(FragmentReferFriendBinding::bind) {
    @Inject lateinit var presenter: RateTheAppManager
    @Inject lateinit var analyticsManager: HitBoxTracker
    /**
     * Lazily read from the fragment's arguments; the first access happens in onViewCreated.
     */
    val navArgs by navArgs<ReferFriendFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are set before any
        // base-class setup that might touch them.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_refer_friend, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen logs another view.
        trackScreenView(ScreenName.REFER_FRIEND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)
        setBottomBarVisible(false)

        // Each explanation highlights its own localized substring. If that substring is missing
        // from the text, nothing visible is highlighted.
        binding.referExplanation1.highlightText(getLocalizedString(R.string.refer_friend_explanation1_highlight, false), true)
        binding.referExplanation2.highlightText(getLocalizedString(R.string.refer_friend_explanation2_highlight, false), true)
        binding.referExplanation3.highlightText(getLocalizedString(R.string.refer_friend_explanation3_highlight, false), true)

        binding.referralContainer.setOutline()
        binding.referralCode.text = navArgs.referralCode
        binding.copyText.bindClickListener(ReferralCopyListener(this))
        binding.shareButton.bindClickListener(ReferralShareListener(this))
    }
}
