/*
 * Shows a fixed screen that takes no arguments. It inflates its layout, hides the bottom bar and
 * logs a screen view on every resume. It offers two exits through the navigation graph: the image
 * leads to the fuel amount screen and the button to the dashboard.
 */
package hu.jalbenex.core.ui.pwg.entered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import app.ui.binding.PrizeWinningGameEnteredBinding
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import clicks.bindClick

open class PrizeWinningGameEnteredFragment :
    BaseBindingFragment<PrizeWinningGameEnteredBinding>(PrizeWinningGameEnteredBinder.BINDER) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_prize_winning_game_entered, container, false)

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PRIZE_WINNING_GAME_ENTERED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomBarVisible(false)
        // Both taps use generated direction actions, so each target must be reachable from this
        // fragment in the navigation graph.
        binding.imageView.bindClick {
            findNavController().navigate(
                PrizeWinningGameEnteredFragmentDirections.actionPrizeWinningGameEnteredFragmentToFuelAmountFragment()
            )
        }

        binding.button.bindClick {
            findNavController().navigate(
                PrizeWinningGameEnteredFragmentDirections.actionPrizeWinningGameEnteredFragmentToDashboardFragment()
            )
        }
    }
}
