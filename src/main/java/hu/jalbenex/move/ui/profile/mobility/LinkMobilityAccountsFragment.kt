/*
 * Renders the Plugee link status that LinkMobilityAccountsViewModel publishes. The view model is
 * built through the application component's factory. Each onResume asks it to load again, and
 * every state it renders sets the status text and rebinds the row's click listener with that
 * state.
 */
package hu.jalbenex.move.ui.profile.mobility

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.CoreApplication
import app.ext.setBottomBarVisible
import app.mobility.LinkMobilityAccountClickListener
import base.BaseFragment
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.MobilityLinkStatus
import hu.jalbenex.move.databinding.FragmentLinkMobilityAccountsBinding

/** The mobility partner accounts the customer can link (Plugee), with whether it is linked; its row opens the linking screen. */
class LinkMobilityAccountsFragment :
    BaseFragment<FragmentLinkMobilityAccountsBinding, MobilityLinkStatus, LinkMobilityAccountsViewModel>(FragmentLinkMobilityAccountsBinding::bind) {

    override val layoutId: Int get() = R.layout.fragment_link_mobility_accounts

    override fun createViewModel(): LinkMobilityAccountsViewModel {
        val factory = (requireContext().applicationContext as CoreApplication).component().viewModelFactory()
        // The view model is scoped to this fragment's viewModelStore, so it lives as long as the
        // fragment, not the activity.
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[LinkMobilityAccountsViewModel::class.java]
    }

    override fun render(state: MobilityLinkStatus) {
        // When isLinked is false, the text is set to empty, so a row that showed active before is
        // cleared.
        binding.plugeeStatus.text = if (state.isLinked) getString(R.string.active) else ""
        // The listener is replaced on each render so that it always carries the latest state.
        binding.plugeeRow.setOnClickListener(LinkMobilityAccountClickListener(this, state, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the status when the user comes back from another
        // screen, such as the linking one.
        viewModel.load()
    }
}
