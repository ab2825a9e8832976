/*
 * Shows a full-screen error page for a failed PAP polling step, with title, message and button
 * text taken from resource ids in the navigation argument screenConfig. onCreate injects the
 * tracker before super so that onViewCreated can use it. onViewCreated hides the bottom bar, fills
 * the texts, logs an analytics event and wires the button. The button navigates up to the previous
 * destination. Each resume reports the polling-error screen view.
 */
package hu.jalbenex.core.ui.pap.error

import app.analytics2.HitBoxTracker
import app.analytics.pap.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import clicks.registerClickEvent
import app.ext.getCoreApplication
import app.ext.getLocalizedString
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPapPollingErrorBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.analytics.AnalyticsEnum.PapErrorScreenType
import javax.inject.Inject
import ui.nav.args.PapPollingErrorFragmentArgs as ErrorFragmentArgs

class PapPollingErrorFragment : BaseBindingFragment<FragmentPapPollingErrorBinding>(
    FragmentPapPollingErrorBinding::bind
) {

    @Inject
    lateinit var analyticsManager: HitBoxTracker
    val navArgs by navArgs<ErrorFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_pap_polling_error, container, false)

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_POLLING_ERROR)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        // The views receive resource ids through setTextRemote, while the analytics text below
        // resolves the title separately through getLocalizedString.
        binding!!.title.setTextRemote(navArgs.screenConfig.titleResId)
        binding!!.message.setTextRemote(navArgs.screenConfig.messageResId)
        binding!!.button.setTextRemote(navArgs.screenConfig.buttonResId)
        // The event is logged on every view creation, so a view rebuilt from the back stack logs
        // it again; getResourceEntryName throws if titleResId is not a real resource.
        analyticsManager.logEvent(
            AnalyticsEvent(
                PapErrorScreenType.screen,
                requireContext().resources.getResourceEntryName(
                    navArgs.screenConfig.titleResId),
                true,
                getLocalizedString(navArgs.screenConfig.titleResId, false),
                null
            )
        )
        binding!!.button.registerClickEvent {
            // navigateUp leaves this error destination and goes back to the previous one in the
            // navigation graph.
            findNavController().navigateUp()
        }
    }
}
