/*
 * Shows the fueling amount picker as a popup, using the same presenter and MivoFenView handler as
 * the full-screen picker. onViewCreated builds the handler from the root view, the presenter and
 * the navigation payment bundle, and from then on view states and UI events are passed to it. A
 * cancel posts a close-mode result of -1. Every dismissal logs the options screen view, and each
 * resume logs the popup view.
 */
package hu.jalbenex.core.ui.pap.mivofen

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.core.CoreApplication
import app.locationpermission.DenyLocationAction
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import mvi.MviFragment
import mivofen.MivoFenDialogFragmentArgs
import mivofen.MivoFenPresenter
import mivofen.MivoFenView
import mivofen.MivoFenViewState
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentMivoFenDialogBinding
import hu.jalbenex.core.domain.model.ScreenName
import mvi.MviDialogFragment
import mvi.UiEvent
import mvi.Variant
import clicks.setClickAction

class MivoFenDialogFragment :
    MviFragment<FragmentMivoFenDialogBinding, MivoFenViewState, MivoFenPresenter>(
        FragmentMivoFenDialogBinding::bind
    ) {
    /**
     * Assigned in onViewCreated. handleEvent and renderViewState read it, so the lateinit access
     * throws if either runs earlier.
     */
    lateinit var mivoFenHandler: MivoFenView

    private val navArgs by navArgs<MivoFenDialogFragmentArgs>()

    override val layoutId: Int
        get() = R.layout.popup_select_fueling_amount

    /**
     * The badge image closes the dialog, and nothing happens while the binding or the dialog is
     * null.
     */
    override fun setupInteractions(dialog: Dialog?) {
        _binding?.badgeImage?.setClickAction {
            dialog?.dismiss()
        }
    }

    override fun handleEvent(event: UiEvent) {
        super.handleEvent(event)
        mivoFenHandler.handleEvent(event)
    }

    override fun provideViewModel(): MivoFenPresenter {
        val variant: Variant = Variant.Default
        // The view model factory is provided by the application's component
        val factory = (context?.applicationContext as? CoreApplication)?.appComponent()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${MviDialogFragment::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        // Scoped to this fragment's viewModelStore, so the same presenter comes back while that
        // store lives.
        return when (variant) {
            Variant.Default ->
                ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[MivoFenPresenter::class.java]
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun renderViewState(viewState: MivoFenViewState) {
        mivoFenHandler.render(viewState)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Posted before super.onCancel and only on cancel, so a listener on this request key sees
        // -1 only when the user backs out.
        setFragmentResult("KEY_DIALOG_CLOSE_MODE_REQUEST", bundleOf("KEY_DIALOG_CLOSE_MODE" to -1))
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, cancels included.
        trackScreenView(ScreenName.PAP_SELECT_FUELING_OPTIONS)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_SELECT_FUELING_AMOUNT_POPUP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mivoFenHandler = MivoFenView(view, baseViewModel as MivoFenPresenter, navArgs.paymentBundle)
        mivoFenHandler.setupListeners {
            setBottomBarVisible(true)
            // The amount chosen goes back to the options page in the payment bundle, which the popup closes to
            navArgs.paymentBundle.selectedAmount = Math.rint(mivoFenHandler.amountInput.floatValue * 100.0).toLong()
            DenyLocationAction(this, 2)()
        }
    }
}
