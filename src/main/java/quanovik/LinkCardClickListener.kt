/*
 * Handles clicks for card linking, choosing behaviour by mode. Mode 0 checks the typed card
 * number: an empty field gets an error state, and otherwise the error is cleared and a typed-in
 * link action is launched exclusively on the view model. Every other mode navigates to a fixed
 * destination through the owner's nav controller.
 */
package quanovik

import android.view.View
import base.BaseFragment
import hu.jalbenex.core.ui.profile.quanovik.LinkCardAction
import hu.jalbenex.core.ui.profile.quanovik.QuanoVikFragment
import hu.jalbenex.core.ui.profile.quanovik.QuanoVikViewModel
import hu.jalbenex.core.util.analytics.event.PlasticCardLinkedEvent
import androidx.navigation.fragment.NavHostFragment as NavControllerProvider
import app.ui.nav.NavigationActions
import mvi.launchExclusive

/**
 * The owner must be a QuanoVikFragment only in mode 0; other modes accept any BaseFragment.
 */
class LinkCardClickListener(private val owner: BaseFragment<*, *, *>, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val f = owner as QuanoVikFragment
                val binding = f.binding
                // A null or empty input only flags an error, and no action is launched.
                if (binding.cardNumberInput.text.isNullOrEmpty()) {
                    binding.cardNumberInput.setCoreErrorState(false)
                } else {
                    binding.cardNumberInput.clearErrorState()

                    val viewModel = f.viewModel as QuanoVikViewModel
                    // Spaces are stripped before sending, so "1234 5678" is sent as "12345678".
                    viewModel.launchExclusive(
                        LinkCardAction(
                            binding.cardNumberInput.text.toString().replace(" ", "", false),
                            viewModel,
                            PlasticCardLinkedEvent.Mode.type_in,
                            null
                        )
                    )
                }
            }
            else -> NavigationActions.navigate(
                2131361996,
                NavControllerProvider.findNavController(owner),
                null
            )
        }
    }
}
