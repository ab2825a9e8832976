/*
 * Shows an agency game's rules page in a full-screen WebView, with the page URL taken from the
 * navigation argument. When that URL is null, the screen triggers a back press instead of loading
 * anything. The WebView client receives the loading view, the error toast and a callback that runs
 * a DashboardFragmentAction. The bottom button gets a tracking click listener.
 */
package hu.jalbenex.core.ui.agency.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import app.agency.nav.AgencyGameDetailsFragmentArgs
import app.agency.nav.AgencyTrackingClickListener

import base.BaseBindingFragment

import app.dashboard.actions.DashboardFragmentAction

import databinding.FragmentAgencyGameDetailsBinding

import app.ext.setBottomBarVisible
import app.ext.trackScreenView

import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName

import clicks.bindClick
import viewextensions.prepareWebView

import app.ui.callbacks2.FullScreenWebViewClient

class AgencyGameDetailsFragment : BaseBindingFragment<FragmentAgencyGameDetailsBinding>(
    FragmentAgencyGameDetailsBinding::bind
) {
    val args by navArgs<AgencyGameDetailsFragmentArgs>()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_agency_game_details, container, false)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.AGENCY_GAME_DETAILS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomBarVisible(false)

        // The lambda builds a DashboardFragmentAction for this fragment with 1 and invokes it
        // immediately whenever the client calls it.
        val archiveWebViewClient = FullScreenWebViewClient(
            binding.loadingView,
            binding.errorToast,
            view.context,
            { DashboardFragmentAction(this, 1)() }
        )
        // The client is attached before any loadUrl call, so it sees the first page load.
        binding.webView.webViewClient = archiveWebViewClient

        with (binding.webView) {
            // JavaScript, DOM storage and database storage allow script-driven pages to run.
            // useWideViewPort makes the page honour its viewport meta tag.
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowContentAccess = true
                allowFileAccess = true
                databaseEnabled = true
                useWideViewPort = true
            }
        }

        val url = args.agencyGame.agencyGame.rulesUrl
        // A missing rulesUrl leaves nothing to show, so the screen closes itself through the back
        // dispatcher, which runs any registered callbacks before the default back handling.
        if (url != null) {
            val webView = binding.webView
            // prepareWebView is applied right before loading, after the settings above.
            webView.prepareWebView()
            webView.loadUrl(url)
        } else {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.button.bindClick(AgencyTrackingClickListener(this))
    }
}
