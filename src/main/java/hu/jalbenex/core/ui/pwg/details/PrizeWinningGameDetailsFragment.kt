/*
 * Shows a game's rules page from the navigation arguments in a full-screen WebView and hides the
 * bottom bar. When no rules URL is given, it asks the activity to go back instead of loading a
 * page. The single button opens the quit dialog through the navigation graph. A second click
 * listener is attached when the game's consent flag is not true.
 */
package hu.jalbenex.core.ui.pwg.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import app.ui.binding.PrizeWinningGameDetailsBinding
import app.di.DelegatingClickListener
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import gamedetails.PageFinishedAction
import ui.navigation.pwg.PrizeWinningGameDetailsFragmentArgs
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import clicks.bindClick
import viewextensions.prepareWebView
import app.ui.callbacks2.FullScreenWebViewClient

open class PrizeWinningGameDetailsFragment :
    BaseBindingFragment<PrizeWinningGameDetailsBinding>(PrizeWinningGameDetailsBinder.BINDER) {

    /**
     * Read lazily from the fragment's arguments on first access, which happens in onViewCreated.
     */
    private val args: PrizeWinningGameDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_prize_winning_game_details, container, false)

    /**
     * Runs on every resume rather than once per view, so returning to this screen logs another
     * view.
     */
    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PRIZE_WINNING_GAME_DETAILS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomBarVisible(false)
        binding.webView.webViewClient = FullScreenWebViewClient(
            loadingView = binding.loadingView.root,
            errorToast = binding.errorToast,
            context = view.context,
            onPageFinished = PageFinishedAction(this)
        )
        // Applied before loadUrl below, so the first page load already uses these settings.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            databaseEnabled = true
            useWideViewPort = true
        }
        // With a null rulesUrl the back press is dispatched, but this method still goes on to bind
        // the button below.
        args.prizeWinningGameData.rulesUrl?.let {
            binding.webView.prepareWebView()
            binding.webView.loadUrl(it)
        } ?: run {
            // Without a rules page there is nothing to show, so leave the screen.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // consented != true holds for both false and null, and in those cases setOnClickListener
        // is called on this same button right after this binding.
        binding.button.bindClick {
            findNavController().navigate(
                PrizeWinningGameDetailsFragmentDirections.actionPrizeWinningGameDetailsFragmentToQuitPrizeWinningGameDialog()
            )
        }
        // A game not joined yet is joined from here: its consent page
        if (args.prizeWinningGameData.consented != true) binding.button.setOnClickListener(DelegatingClickListener(this, 1))
    }
}
