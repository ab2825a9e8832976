/*
 * Shows the fueling error screen, driven by the FuelingErrorArgs in the fragment arguments. Its
 * info supplies the title, subtitle, tip and button texts, retryPossible chooses between a retry
 * flow and a cancel flow, and errorStatus, type and pumpNumber feed analytics. The HitBoxTracker
 * is injected in onCreate before the superclass call. onViewCreated logs a PapErrorStatusEvent,
 * fills the views and wires the buttons, and each button reports its choice through
 * trackCallToAction before navigating or opening the support dialog. Both analytics paths map
 * FuelingStatus to AnalyticsEnum.PapErrorStatus the same way.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.timeout

import app.analytics2.HitBoxTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import clicks.setOnSafeClickListener
import androidx.core.content.ContextCompat as ContextColors
import app.analytics.pap.PapErrorStatusEvent
import app.ext.addBackPressCallback
import app.ext.coreApplication
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.setBottomBarVisible
import app.ext.strikeThrough
import app.ext.trackScreenView
import fuelingerror.FuelingErrorArgs
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentFuelingInfoErrorBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.util.analytics.AnalyticsEnum
import hu.jalbenex.core.util.analytics.event.payment.PapFuelingErrorClickEvent
import javax.inject.Inject
import hu.jalbenex.core.ui.pap.fuelinginfo.DialogUtils
import hu.jalbenex.core.ui.pap.fuelinginfo.convertIntToCurrency
import hu.jalbenex.core.ui.pap.fuelinginfo.parentNavigateTo

/**
 * Az üzemanyagozás információs lapjának hibaképernyője
 */
internal open class FuelingInfoErrorFragment : BaseBindingFragment<FragmentFuelingInfoErrorBinding>(FragmentFuelingInfoErrorBinding::bind) {

    @Inject
    lateinit var analyticsManager: HitBoxTracker

    private val navArgs by navArgs<FuelingErrorArgs>()

    /**
     * Reports the tapped call to action together with the mapped error status and the error type
     * and message taken from the arguments.
     */
    fun trackCallToAction(action: PapFuelingErrorClickEvent.CallToAction) {
        analyticsManager.logEvent(
            PapFuelingErrorClickEvent(
                when (navArgs.fuelingErrorArgs.errorStatus) {
                    // This when is an expression with no else branch, so it must cover every
                    // FuelingStatus value. A new status needs a branch here and in the matching
                    // mapping in onViewCreated.
                    FuelingStatus.CANCELLED -> AnalyticsEnum.PapErrorStatus.CANCELLED
                    FuelingStatus.ABORTED -> AnalyticsEnum.PapErrorStatus.ABORTED
                    FuelingStatus.ERROR -> AnalyticsEnum.PapErrorStatus.ERROR
                },
                navArgs.fuelingErrorArgs.type,
                navArgs.fuelingErrorArgs.message,
                action,
            ),
        )
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit analyticsManager is set before onViewCreated and
        // the click handlers read it.
        coreApplication.inject(this)
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_fueling_info_error, container, false)

    final override fun onResume() {
        super.onResume()
        // Tracked on every resume, whereas the PapErrorStatusEvent in onViewCreated is logged once
        // per created view.
        trackScreenView(ScreenName.PAP_FUELING_INFO_ERROR)
    }

    @SuppressLint("SetTextI18n")
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        // A hiba típusa szerint más szövegek és gombok
        binding.apply {
            navArgs.fuelingErrorArgs.let { args ->
                analyticsManager.logEvent(
                    PapErrorStatusEvent(
                        when (args.errorStatus) {
                            FuelingStatus.CANCELLED -> AnalyticsEnum.PapErrorStatus.CANCELLED
                            FuelingStatus.ABORTED -> AnalyticsEnum.PapErrorStatus.ABORTED
                            FuelingStatus.ERROR -> AnalyticsEnum.PapErrorStatus.ERROR
                        },
                        args.type,
                        args.pumpNumber,
                    ),
                )

                // Szövegek beállítása az átadott paraméterek alapján
                title.text = getLocalizedString(args.info.titleRes, false)
                subtitle.text = getLocalizedString(args.info.subtitleRes, false)
                args.info.subtitleHighlightRes?.let { subtitle.highlightText(getLocalizedString(it, false), true) }
                // Each tip row, text and icon together, is made visible only when its resource is
                // given. A null resource leaves that row as the layout defines it.
                args.info.upperTextRes?.let { tipText.apply { text = getLocalizedString(it, false); visibility = View.VISIBLE; tipIcon.visibility = View.VISIBLE } }
                args.info.lowerTextRes?.let { tipText2.apply { text = getLocalizedString(it, false); visibility = View.VISIBLE; tipIcon2.visibility = View.VISIBLE } }

                // Ha a debug menü engedélyezett, a hibakód hozzáfűzése a címhez
                if (resources.getBoolean(R.bool.debug_menu_enabled) && navArgs.fuelingErrorArgs.errorCode != null) {
                    // Needs both the debug_menu_enabled flag and a non-null errorCode. It reads
                    // title.text, so it must follow the title assignment. For a title "Payment
                    // failed" and errorCode 42, the result is "Payment failed (42)".
                    title.text = "${title.text} (${navArgs.fuelingErrorArgs.errorCode})"
                }

                // Az összeg áhúzása (ha van)
                when (args.info) {
                    FuelingStatusInfo.ERROR, FuelingStatusInfo.CANCELLED -> {
                        // Only ERROR and CANCELLED show the struck-through amount, and only when
                        // preauthorizedAmount is not null. The amount is widened to Long,
                        // formatted as currency and inserted into the core_amount template.
                        args.preauthorizedAmount?.let {
                            preauthorizedAmount.text = getFormattedString(R.string.core_amount, PaymentUtils.convertIntToCurrency(it.toLong(), requireContext(), PaymentUtils.NumberType.Currency))
                            preauthorizedAmount.strikeThrough()
                        }
                    }

                    // For the two invalid-input cases, the upper tip becomes INVISIBLE and keeps
                    // its space, while the lower tip and the card become GONE. This runs after the
                    // tip setup above, so it overrides any visibility set there.
                    FuelingStatusInfo.INVALID_SCANNING, FuelingStatusInfo.INVALID_PUMP_ID -> {
                        // Tippek és a kártya elrejtése
                        tipText.visibility = View.INVISIBLE
                        tipIcon.visibility = View.INVISIBLE
                        tipIcon2.visibility = View.GONE
                        tipText2.visibility = View.GONE
                        card.visibility = View.GONE
                    }
                }

                // Akció gomb állapota
                when (args.retryPossible) {
                    // With retry possible, the button is tinted blue, shows the generic retry text
                    // and navigates back, and the quit button below is hidden.
                    true -> {
                        buttonAction.backgroundTintList = ContextColors.getColorStateList(requireContext(), R.color.blue)
                        buttonAction.text = getLocalizedString(R.string.pap_charge_retry, false)
                        buttonAction.setOnSafeClickListener {
                            trackCallToAction(PapFuelingErrorClickEvent.CallToAction.TRY_AGAIN)
                            parentNavigateTo(FuelingInfoErrorFragmentDirections.back())
                        }
                    }

                    // Without retry, the button uses the cancel colour, takes its text from
                    // info.actionButtonRes and navigates to the cancel destination, and the quit
                    // button stays visible.
                    false -> {
                        buttonAction.backgroundTintList = ContextColors.getColorStateList(requireContext(), R.color.deleteCancelColor)
                        buttonAction.text = getLocalizedString(args.info.actionButtonRes, false)
                        buttonAction.setOnSafeClickListener {
                            trackCallToAction(PapFuelingErrorClickEvent.CallToAction.CANCEL)
                            parentNavigateTo(FuelingInfoErrorFragmentDirections.toCancel())
                        }
                    }
                }

                // Kilépés gomb megjelenítése/elrejtése
                quitButton.apply {
                    // Visibility is the inverse of retryPossible, so the support option appears
                    // only when retrying is not offered.
                    visibility = if (args.retryPossible) View.GONE else View.VISIBLE
                    setOnSafeClickListener {
                        // Unlike quitButton on the reserve-pump screen, this tap is logged as
                        // CONTACT_SUPPORT before the dialog opens.
                        trackCallToAction(PapFuelingErrorClickEvent.CallToAction.CONTACT_SUPPORT)
                        DialogUtils.showContactCustomerServiceDialog(this@FuelingInfoErrorFragment)
                    }
                }

                // Vissza gomb kezelése
                addBackPressCallback { }
            }
        }
    }
}
