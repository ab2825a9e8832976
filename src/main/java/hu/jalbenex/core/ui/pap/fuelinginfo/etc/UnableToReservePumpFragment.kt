/*
 * Shows the error screen reached when a pump could not be reserved, configured from the
 * ReservePumpArgs held in the fragment arguments. The HitBoxTracker is injected in onCreate before
 * the superclass call. onViewCreated then uses it to log the screen event, and trackResourceClick
 * uses it when the back button is tapped. onViewCreated also fills the struck-through
 * preauthorized amount and wires the back and quit buttons. When infoModal is set, it swaps the
 * subtitle and hides the tip and card views, and a screen view is tracked on every onResume.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.etc

import app.analytics2.HitBoxTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import clicks.setOnSafeClickListener
import app.analytics.pap.AnalyticsEvent
import app.analytics.pap.ResourceAnalyticsEvent
import app.ext.coreApplication
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.setBottomBarVisible
import app.ext.strikeThrough
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentUnableToReservePumpBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.util.analytics.AnalyticsEnum
import javax.inject.Inject
import app.fueling2.ReservePumpArgs
import hu.jalbenex.core.ui.pap.fuelinginfo.DialogUtils
import hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoFragmentDirections
import hu.jalbenex.core.ui.pap.fuelinginfo.convertIntToCurrency
import hu.jalbenex.core.ui.pap.fuelinginfo.parentNavigateTo

/**
 * Hibaképernyő, ha a kutat nem sikerült lefoglalni
 */
internal open class UnableToReservePumpFragment : BaseBindingFragment<FragmentUnableToReservePumpBinding>(FragmentUnableToReservePumpBinding::bind) {

    @Inject
    lateinit var analyticsManager: HitBoxTracker

    /**
     * Resolved lazily from the fragment's arguments bundle on first access, so it is only read
     * from lifecycle callbacks and click handlers, after the arguments are in place.
     */
    private val navArgs by navArgs<ReservePumpArgs>()

    /**
     * Logs a ResourceAnalyticsEvent pairing the tapped action's resource entry name with the
     * screen title's entry name and localized text. For
     * R.string.pap__reserve_pump_generic__return_to_home, the first value is the name
     * "pap__reserve_pump_generic__return_to_home", not the displayed text.
     */
    fun trackResourceClick(@StringRes action: Int) {
        analyticsManager.logEvent(
            ResourceAnalyticsEvent(
                requireContext().resources.getResourceEntryName(action),
                requireContext().resources.getResourceEntryName(R.string.pap__reserve_pump_generic__title),
                getLocalizedString(R.string.pap__reserve_pump_generic__title, false),
            ),
        )
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit analyticsManager is set before onViewCreated and
        // the click handlers read it, since reading it uninjected throws
        // UninitializedPropertyAccessException.
        coreApplication.inject(this)
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_unable_to_reserve_pump, container, false)

    final override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_UNABLE_TO_RESERVE_PUMP)
    }

    @SuppressLint("SetTextI18n")
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        binding.apply {
            // Logged each time the view is created, while the screen view in onResume is logged on
            // every resume.
            analyticsManager.logEvent(
                AnalyticsEvent(
                    AnalyticsEnum.PapErrorScreenType.screen,
                    requireContext().resources.getResourceEntryName(R.string.pap__reserve_pump_generic__title),
                    true,
                    getLocalizedString(R.string.pap__reserve_pump_generic__title, false),
                    null,
                ),
            )

            // Az összeg áhúzása (ha van)
            navArgs.reservePumpArgs.preauthorizedAmount?.let {
                // Shown only for a non-null amount, which is widened to Long, formatted as
                // currency and inserted into the core_amount template before being struck through.
                // Without an amount, the view keeps its layout content.
                preauthorizedAmount.text = getFormattedString(R.string.core_amount, PaymentUtils.convertIntToCurrency(it.toLong(), requireContext(), PaymentUtils.NumberType.Currency))
                preauthorizedAmount.strikeThrough()
            }

            // Akciók
            buttonBack.setOnSafeClickListener {
                // trackResourceClick calls requireContext, so it runs before navigating away from
                // this screen.
                trackResourceClick(R.string.pap__reserve_pump_generic__return_to_home)
                parentNavigateTo(FuelingInfoFragmentDirections.toHome())
            }
            quitButton.setOnSafeClickListener {
                // Opens the customer-service dialog directly, and unlike the back button this tap
                // logs no event.
                DialogUtils.showContactCustomerServiceDialog(this@UnableToReservePumpFragment)
            }

            // Ha az "infoModal" paraméter "true" értéket kapott, akkor speciális képernyő
            if (navArgs.reservePumpArgs.infoModal) {
                // Üzenet
                subtitle.text = getLocalizedString(R.string.pap__fueling_invalid_step_modal__body, false)
                // Képek, szövegek elrejtése
                tipText.visibility = View.GONE
                tipText2.visibility = View.GONE
                tipIcon.visibility = View.GONE
                tipIcon2.visibility = View.GONE
                // GONE rather than INVISIBLE, so the hidden tips and card give up their layout
                // space. When infoModal is false, these views keep their layout state.
                card.visibility = View.GONE
            }
        }
    }
}
