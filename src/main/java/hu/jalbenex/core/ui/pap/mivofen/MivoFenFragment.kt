/*
 * Shows the full-screen page for choosing a fueling amount, sharing its presenter and MivoFenView
 * handler with the popup variant. onViewCreated hides the bottom bar and logs an amount-selection
 * analytics event with an unavailable post-payment status. It then wires the back icon and the
 * fuel info tap and prefills the amount field with text built from the pump number. Only after
 * that does it build the handler, which receives rendered states and UI events from then on and
 * reports method selection through an OnFuelingMethodSelected bound to this fragment.
 */
package hu.jalbenex.core.ui.pap.mivofen

import hu.jalbenex.core.ui.pap.track
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.CoreApplication
import app.ext.getFormattedString
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import base.BaseFragment
import mivofen.OnFuelingMethodSelected
import mivofen.MivoFenFragmentArgs
import mivofen.MivoFenPresenter
import mivofen.MivoFenView
import mivofen.MivoFenViewState
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentMivoFenBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.analytics.AnalyticsEnum
import mvi.MviFragment
import mvi.UiEvent
import mvi.Variant
import tracking.SelectFuelAmountPostPaymentStatusInteractedAnalyticsEvent
import clicks.setClickAction

class MivoFenFragment :
    BaseFragment<FragmentMivoFenBinding, MivoFenViewState, MivoFenPresenter>(FragmentMivoFenBinding::bind) {
    val navArgs by navArgs<MivoFenFragmentArgs>()

    // The screen's view model
    val baseViewModel: MivoFenPresenter
        get() = viewModel

    // Leaves the screen
    private fun close() {
        // Pops this page off the navigation back stack, returning to the destination that opened
        // it.
        findNavController().popBackStack()
    }
    /**
     * Set last in onViewCreated, and renderViewState and handleEvent throw on the lateinit access
     * if they run before it.
     */
    lateinit var mivoFenHandler: MivoFenView

    override val layoutId: Int
        get() = R.layout.select_fueling_amount

    override fun handleEvent(event: UiEvent) {
        super.handleEvent(event)
        mivoFenHandler.handleEvent(event)
    }

    override fun provideViewModel(): MivoFenPresenter {
        val variant: Variant = Variant.Default
        // The view model factory is provided by the application's component
        val factory = (context?.applicationContext as? CoreApplication)?.appComponent()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${MviFragment::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        // Scoped to this fragment's viewModelStore, so the same presenter survives configuration
        // changes. An application that is not a CoreApplication, or one that yields no factory,
        // hits the exception above.
        return when (variant) {
            Variant.Default ->
                ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[MivoFenPresenter::class.java]
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun renderViewState(viewState: MivoFenViewState) {
        mivoFenHandler.render(viewState)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_SELECT_FUELING_AMOUNT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden on this page, and the popup's selection callback turns it back on.
        setBottomBarVisible(false)

        (baseViewModel as MivoFenPresenter).analyticsManager.track(
            SelectFuelAmountPostPaymentStatusInteractedAnalyticsEvent(AnalyticsEnum.PostPaymentStatus.unavailable)
        )

        with(binding) {
            toolbar.setNavigationIcon(R.drawable.ic_back) {
                close()
            }

            fuelInfo.setClickAction {
                showSummaryDialog(this@MivoFenFragment)
            }

            // The pump number from the payment bundle is formatted into the input's initial text.
            amountInput.setText(getFormattedString(R.string.select_fueling_amount_input_text, navArgs.paymentBundle.pump.pumpNumber))
        }

        mivoFenHandler = MivoFenView(view, baseViewModel as MivoFenPresenter, navArgs.paymentBundle)
        // Unlike the popup, which passes a lambda, this page hands selection to
        // OnFuelingMethodSelected with itself as owner.
        mivoFenHandler.setupListeners(OnFuelingMethodSelected(this))
    }
}
