/*
 * Shows the screen for a customer whose plastic card is already linked. The fragment injects its
 * preferences, inflates its layout and hides the bottom bar. It then shows the stored padded card
 * number and attaches two listeners that receive the fragment. ViewBinder is passed to
 * BaseBindingFragment so it can build the typed binding used in onViewCreated.
 */
package hu.jalbenex.core.ui.profile.quanovik.alreadylinked

import linkedcard.LinkedCardClickListener
import linkedcard.LinkedCardNavigationListener
import clicks.setClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.data.AppPreferences
import app.ext.getCoreApplication
import app.ext.getFormattedString
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentAlreadyLinkedPlasticCardBinding
import hu.jalbenex.core.domain.model.ScreenName
import base.BaseBindingFragment
import javax.inject.Inject

class AlreadyLinkedPlasticCardFragment : BaseBindingFragment<FragmentAlreadyLinkedPlasticCardBinding>(ViewBinder) {

    @Inject
    lateinit var persistentDataSource: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit field is set before any later code
        // reads it; reading it before injection would throw.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_already_linked_plastic_card, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, the screen view is tracked again each time the fragment
        // comes back to the foreground.
        trackScreenView(screenName = ScreenName.ALREADY_LINKED_PLASTIC_CARD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareSharedElement(view)
        setBottomBarVisible(false)

        // If there is no stored customer or no card number, the text view keeps whatever the
        // layout sets.
        persistentDataSource.customer?.paddedLoyaltyCardNumber?.let { loyaltyCardNumber ->
            binding.cardNumberText.text = getFormattedString(R.string.number_of_your_plastic, loyaltyCardNumber)
        }
        binding.actionText.setClickListener(LinkedCardClickListener(this))
        binding.button.setClickListener(LinkedCardNavigationListener(this))
    }
}
