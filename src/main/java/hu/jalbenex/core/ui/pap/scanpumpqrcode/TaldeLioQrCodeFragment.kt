/*
 * Runs the pump QR scanner. The camera decodes continuously and hands its results to
 * BarcodeResultListener, and the view model answers with states and events. renderViewState shows
 * or hides the camera and its placeholders from the state: it pauses the scanner while a lookup
 * loads or while camera permission is missing, and resumes it in IdleState. handleEvent turns a
 * found pump into a PaymentBundle and navigates on, or shows a message after which the scanner
 * reads again. The close icon opens the quit fueling dialog instead.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.di.PermissionRequester
import app.ext.getLocalizedString
import app.ext.navigateSafe
import app.ext.setBottomBarVisible
import app.ui.binding.TaldeLioQrCodeViewBinding
import base.BaseFragment
import clicks.bindClick
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.GarriMexSource
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig
import mvi.UiEvent
import mvi.Variant
import mvi.getViewModel
import taldelio.ActionTaldeLioQrCodeToConfirmPumpDialog
import taldelio.ActionTaldeLioQrCodeToMivoFen
import taldelio.ActionTaldeLioQrCodeToMivoFenOptions
import taldelio.ActionTaldeLioQrCodeToQuitFuelingDialog
import taldelio.BarcodeResultListener
import taldelio.EasterEggLongClickListener
import taldelio.IdleState
import taldelio.InitialState
import taldelio.LoadingState
import taldelio.NoCameraPermissionState
import taldelio.PumpFoundState
import taldelio.TaldeLioQrCodeFragmentArgs
import taldelio.TaldeLioState
import ui.callbacks.ClickActionHandler

// Scans the QR code on the pump; a code of a known pump leads on to confirming that pump.
class TaldeLioQrCodeFragment :
    BaseFragment<TaldeLioQrCodeViewBinding, TaldeLioState, TaldeLioQrCodeViewModel>(TaldeLioQrCodeBinder) {

    /**
     * Carries screenConfig, whose title is the hint shown above the scanner.
     */
    private val navArgs: TaldeLioQrCodeFragmentArgs by navArgs()

    // The last code handed to the view model, so that a code still in front of the camera is read only once
    var lastQrCode: String? = null

    val permissionLauncher = PermissionRequester(this)

    /**
     * IdleState makes renderViewState hide the placeholder and resume the camera.
     */
    fun onCameraPermissionGranted() = viewModel.setState(IdleState)

    /**
     * NoCameraPermissionState pauses the camera and shows the placeholder with a toast saying the
     * permission is still missing.
     */
    fun onCameraPermissionDenied() = viewModel.setState(NoCameraPermissionState)

    override val layoutId: Int
        get() = R.layout.talde_lio_qr_code_view

    override fun createViewModel(): TaldeLioQrCodeViewModel = getViewModel(Variant.Default)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        // The hint comes from the screen config the scanner was opened with, so each reason for
        // scanning shows its own text.
        binding.messageToastTextView.text = getLocalizedString(navArgs.screenConfig.title, false)
        // Continuous decoding keeps delivering results to the listener for as long as the camera
        // runs, not just the first one.
        binding.barcodeView.decodeContinuous(BarcodeResultListener(this))
        // The long click on the camera view is wired only when the debug_mode resource is true.
        if (resources.getBoolean(R.bool.debug_mode)) {
            binding.barcodeView.setOnLongClickListener(EasterEggLongClickListener(this))
        }
        binding.toolbar.setActionIcon(R.drawable.ic_close) { showQuitFuelingDialog() }
        // Without the camera the placeholder stands in the scanner's place; a tap on it asks for the camera
        binding.barcodeViewPlaceholder.bindClick(ClickActionHandler(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the state is still InitialState, so the same action as a tap on the
        // placeholder runs. Later resumes only recheck the permission, which may have been changed
        // in the system settings meanwhile.
        if (viewModel.state == InitialState) {
            ClickActionHandler(this, 2).onClick(null)
        } else {
            viewModel.checkCameraPermission()
        }
    }

    override fun onPause() {
        super.onPause()
        // onResume does not restart the camera directly. It restarts only when renderViewState
        // gets IdleState or when showMessageDialog resumes it.
        binding.barcodeView.pause()
    }

    override fun renderViewState(viewState: TaldeLioState) {
        // The loading overlay is tied to LoadingState alone, so every other state hides it.
        binding.loadingPlaceholder.root.isVisible = viewState is LoadingState
        // States not listed here, such as PumpFoundState and InitialState, leave the camera and
        // placeholder as they are.
        when (viewState) {
            is IdleState -> {
                binding.barcodeViewPlaceholder.isVisible = false
                binding.barcodeView.resume()
            }
            NoCameraPermissionState -> {
                binding.barcodeView.pause()
                binding.barcodeViewPlaceholder.isVisible = true
                binding.cameraPermissionToast.show(R.string.camera_permission_still_missing, null, null)
            }
            is LoadingState -> binding.barcodeView.pause()
            else -> Unit
        }
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is TaldeLioQrCodeViewModel.ShowMessageEvent -> showMessageDialog(event.messageResId)
            is TaldeLioQrCodeViewModel.PumpFoundEvent -> {
                // A found event without a pump ends in the not found message. That message also
                // clears lastQrCode and resumes the camera, so the user can scan again.
                val pump = event.pump ?: return showMessageDialog(R.string.error_pump_not_found)
                val paymentBundle = PaymentBundle(
                    stationId = event.stationId,
                    station = event.station,
                    pump = pump,
                    garriMexSource = GarriMexSource.QR_CODE,
                    previousScreenName = ScreenName.PAP_PUMP_SELECTION
                )
                // A free pump leads on to the fuel amount (its options for customers with post-payment); a busy one is
                // shown in the pump popup, over the scanner
                val postPayment = viewModel.persistentDataSource.customer?.postPaymentEnabled ?: false
                // With no customer loaded, postPayment is false, so a free pump goes to the plain
                // fuel amount screen.
                findNavController().navigateSafe(
                    pump.ifAvailable(
                        if (postPayment) ActionTaldeLioQrCodeToMivoFenOptions(paymentBundle) else ActionTaldeLioQrCodeToMivoFen(paymentBundle),
                        ActionTaldeLioQrCodeToConfirmPumpDialog(paymentBundle)
                    ),
                    null
                )
            }
            else -> super.handleEvent(event)
        }
    }

    // Shows the message and lets the scanner read codes again, the last one included.
    fun showMessageDialog(messageResId: Int) {
        lastQrCode = null
        binding.messageToast.show(messageResId, null, null)
        // In NoCameraPermissionState the camera stays paused behind the placeholder.
        if (viewModel.state !is NoCameraPermissionState) {
            binding.barcodeView.resume()
        }
    }

    fun showQuitFuelingDialog() {
        // Uses the BEFORE_PAYMENT texts and the same previous screen name, PAP_PUMP_SELECTION, as
        // the payment bundle built in handleEvent.
        findNavController().navigateSafe(
            ActionTaldeLioQrCodeToQuitFuelingDialog(
                QuitFuelingDialogData(
                    screenConfig = QuitFuelingScreenConfig.BEFORE_PAYMENT,
                    transactionId = null,
                    fuelingAmount = -1L,
                    source = AuthenticationSource.PAYMENT_FLOW,
                    previousScreenName = ScreenName.PAP_PUMP_SELECTION
                )
            ),
            null
        )
    }
}
