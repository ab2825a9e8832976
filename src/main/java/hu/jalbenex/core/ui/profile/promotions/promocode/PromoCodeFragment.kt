/*
 * Shows a promo code screen that switches between typing a code and scanning a QR code with the
 * camera, and shows the result of redeeming it. The view model's state picks one of four looks in
 * renderState, and one-off events show success or failure toasts. In the Scanning state the
 * barcode view decodes continuously and a coroutine runs scanCodes until another state is rendered
 * or the view is destroyed. The lifecycle callbacks pause the camera and check the camera
 * permission again after the user comes back, so the state moves between Scanning and ScanStopped.
 */
package hu.jalbenex.core.ui.profile.promotions.promocode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import clicks.onClick
import com.google.zxing.BarcodeFormat
import app.ext.KeyboardVisibilityListener
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPromoCodeBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeViewModel.SaveFailureEvent
import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeViewModel.SaveSuccessEvent
import input.EditorActionListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mvi.UiEvent
import mvi.Variant
import mvi.coreViewModel
import app.di.PermissionRequester
import promo.BarcodeResultCallback
import promo.CameraClickListener
import promo.CameraPlaceholderClickListener
import promo.Input
import promo.KeyboardCallback
import promo.Loading
import promo.ManualEntryClickListener
import promo.PromoCodeFragmentArgs
import promo.PromoCodeTextWatcher
import promo.PromoCodeViewState
import promo.ScanStopped
import promo.Scanning
import promo.SubmitClickListener
import promo.minCodeLengthOf
import promo.scanCodes
import com.journeyapps.barcodescanner.DefaultDecoderFactory as QrDecoderFactory

class PromoCodeFragment :
    BaseFragment<FragmentPromoCodeBinding, PromoCodeViewState, PromoCodeViewModel>(FragmentPromoCodeBinding::bind) {
    private val navArgs by navArgs<PromoCodeFragmentArgs>()
    private val permissionRequester = PermissionRequester(this)
    private val minCodeLength by lazy {
        minCodeLengthOf(0)
    }
    /**
     * Holds the running scanCodes coroutine so that it can be cancelled before a new one starts,
     * which keeps at most one scan loop alive.
     */
    private var scanJob: Job? = null
    private var scannedCode: String? = null

    override val layoutId: Int get() = 2131558637

    override fun createViewModel(): PromoCodeViewModel =
        coreViewModel(Variant.Parent.Default)

    override fun handleEvent(event: UiEvent) {
        // A success always clears the field, but a failure clears it only when the event asks for
        // it, so the user can fix a rejected code.
        when (event) {
            is SaveSuccessEvent -> {
                binding.successToast.show(event.stringResId)
                binding.promoCodeInput.setText("")
            }
            is SaveFailureEvent -> {
                binding.toast.show(event.stringResId)
                if (event.clearFieldContent) {
                    binding.promoCodeInput.setText("")
                }
            }
        }
    }

    override fun renderState(viewState: PromoCodeViewState) {
        when (viewState) {
            is Input -> {
                // Leaving scanning hides the scanner, pauses the camera and stops the scan loop,
                // so the camera does not keep running behind the input form.
                binding.fullScreenLoadingView.root.isVisible = false
                binding.inputCodeContainer.isVisible = true
                binding.scanCodeContainer.isVisible = false
                binding.barcodeView.pause()
                scanJob?.cancel()
            }
            is Loading -> {
                // The loading overlay goes over whichever container is showing without switching
                // it, and both toasts are hidden so an old message does not stay up during the new
                // request.
                binding.fullScreenLoadingView.root.isVisible = true
                binding.successToast.hide()
                binding.toast.hide()
            }
            is ScanStopped -> {
                showScanCodeContainer()
                binding.fullScreenLoadingView.root.isVisible = false
                binding.cameraPlaceholder.isVisible = true
                binding.barcodeView.isVisible = false
                binding.barcodeView.pause()
                scanJob?.cancel()
            }
            is Scanning -> {
                showScanCodeContainer()

                binding.fullScreenLoadingView.root.isVisible = false
                // isInvisible keeps the placeholder's space in the layout, unlike isGone, so the
                // layout does not shift when the camera preview appears.
                binding.cameraPlaceholder.isInvisible = true
                binding.barcodeView.isVisible = true

                // The decode callback is set again on each Scanning render. The old job is
                // cancelled before the new one is launched, so rendering Scanning twice does not
                // stack two loops.
                binding.barcodeView.decodeContinuous(BarcodeResultCallback(this))
                binding.barcodeView.resume()
                scanJob?.cancel()
                // This scope is not tied to the fragment's lifecycle, so the job is cancelled by
                // hand in the other states and in onDestroyView.
                scanJob = CoroutineScope(Dispatchers.Main).launch { scanCodes() }
            }
        }
    }

    fun showScanCodeContainer() {
        binding.inputCodeContainer.isGone = true
        binding.scanCodeContainer.isVisible = true
    }

    fun submitPromoCode() {
        // The keyboard's editor action also calls this, so the same enabled check applies to
        // keyboard submits as to the button.
        if (!binding.submitButton.isEnabled) {
            return
        }
        binding.promoCodeInput.text?.let {
            viewModel.redeemPromoCode(it.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        // Uses the nullable binding, so the pause is skipped when no view is bound.
        _binding?.barcodeView?.pause()
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down, because nothing else stops this job once the
        // binding is gone.
        scanJob?.cancel()
        scanJob = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PROMOTIONS)
        // If the camera permission was revoked while the screen was away, the re-check moves the
        // state from Scanning to ScanStopped.
        if (viewModel.state is Scanning) {
            viewModel.updateCameraPermission()
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before the check, so each pending request gives just one permission
        // check and at most one "still missing" toast.
        if (viewModel.permissionCheckPending) {
            viewModel.permissionCheckPending = false
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                viewModel.updateCameraPermission()
            } else {
                _binding?.toast?.show(R.string.camera_permission_still_missing)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)
        setBottomBarVisible(true)

        // Restricts decoding to QR codes, so other barcode formats are not reported.
        binding.barcodeView.decoderFactory = QrDecoderFactory(listOf(BarcodeFormat.QR_CODE))
        navArgs.promoCode?.let {
            binding.promoCodeInput.setText(it)
        }
        // Sets the initial enabled state from any prefilled text, counting null text as length 0.
        // For example, with a minimum of 6, a prefilled "ABC" of length 3 leaves the button
        // disabled.
        binding.submitButton.isEnabled = with(binding.promoCodeInput.text) { (this?.length ?: 0) >= minCodeLength }
        binding.promoCodeInput.editText?.addTextChangedListener(PromoCodeTextWatcher(this))
        binding.promoCodeInput.editText?.setOnEditorActionListener(EditorActionListener(::submitPromoCode))
        binding.submitButton.onClick(SubmitClickListener(this))
        binding.manualEntryButton.onClick(ManualEntryClickListener(this))
        binding.cameraButton.onClick(CameraClickListener(this))
        binding.cameraPlaceholder.onClick(CameraPlaceholderClickListener(this, 0))

        val keyboardCallback = KeyboardCallback(this)
        // The listener runs on every global layout pass of the root view and passes keyboard
        // visibility changes to the KeyboardCallback.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(view, Ref.BooleanRef(), keyboardCallback),
        )
    }
}
