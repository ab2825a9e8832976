/*
 * Drives a screen for linking a card, either by scanning a barcode with the camera or by typing
 * the card number. render switches on the PlasticCardState from QuanoVikViewModel and shows the
 * matching views. Only InitialState starts the one-shot barcode decode and a coroutine that shows
 * a toast after a delay; every other state cancels that coroutine. Camera permission is checked
 * again in onResume and onStart, so the screen can move between the scanner and the camera
 * placeholder. Error events show an inline toast, and success events navigate away and post a
 * message.
 */
package hu.jalbenex.core.ui.profile.quanovik

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import app.core.CoreApplication
import hu.jalbenex.core.databinding.FragmentLinkPlasticCardBinding
import debounce.setDebouncedOnClickListener
import app.ext.navigateSafe
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.domain.model.ScreenName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.LinkPlasticCardHelpTextClickListener
import app.locationpermission.DenyLocationAction
import mvi.BaseViewModel
import mvi.UiEvent
import mvi.ViewModelFactoryOwner
import app.di.PermissionRequester
import plasticcard.BarcodeScanCallback
import plasticcard.CameraPlaceholderClickListener
import quanovik.IdleCardState
import quanovik.InitialState
import quanovik.LinkCardClickListener
import quanovik.LoadingState
import quanovik.ManualInputState
import quanovik.NoCardState
import quanovik.PlasticCardState
import quanovik.showToastAfterDelay

class QuanoVikFragment :
    BaseFragment<FragmentLinkPlasticCardBinding, PlasticCardState, BaseViewModel<PlasticCardState>>(FragmentLinkPlasticCardBinding::bind) {
    /**
     * When true, the next onStart checks camera permission once and clears the flag.
     */
    var pendingPermissionCheck: Boolean = false
    /**
     * The delayed-toast coroutine from startCollectingInput; it is cancelled on every non-initial
     * render and in onDestroyView.
     */
    var collectJob: Job? = null
    val lifecycleHelper = PermissionRequester(this)

    override val layoutId: Int get() = R.layout.fragment_link_plastic_card

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.LINK_PLASTIC_CARD)
        (viewModel as QuanoVikViewModel).run {
            // Only InitialState is reconciled here. If camera permission was revoked while the
            // screen was in the background, the state drops to IdleCardState.
            if (state is InitialState) {
                setState(
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) InitialState else IdleCardState
                )
            }
        }
    }

    override fun onEvent(event: UiEvent) {
        when (event) {
            is QuanoVikViewModel.QuanoVikError -> binding.errorToast.show(event.strRes, null, null)
            is QuanoVikViewModel.QuanoVikSuccess -> {
                // Navigates using the action id R.id.quanoVikFragment. The message is shown only
                // when the host activity is a MainActivity.
                findNavController().navigateSafe(ActionOnlyNavDirections(R.id.quanoVikFragment), null)
                (activity as? MainActivity)?.showMessage(event.strRes)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (pendingPermissionCheck) {
            // The flag is cleared before the check, so each request triggers at most one
            // re-evaluation.
            pendingPermissionCheck = false
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
            ) {
                (viewModel as QuanoVikViewModel).setState(InitialState)
            } else {
                // With permission still denied, a rationale toast with a deny action is shown
                // instead of starting the scanner.
                binding.toast.show(
                    R.string.plastic_card_camera_permission_denied_rationale_title,
                    R.string.plastic_card_camera_permission_denied_rationale_message,
                    DenyLocationAction(this, 1),
                )
            }
        }
    }

    // The view model factory is provided by the application, which has to be a CoreApplication.
    override fun createViewModel(): BaseViewModel<PlasticCardState> {
        // Throws when the application is not a CoreApplication or when its component yields no
        // factory.
        val factory = (context?.applicationContext as? CoreApplication)?.appComponent()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${ViewModelFactoryOwner::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        // The ViewModel is scoped to this fragment's viewModelStore, so the same instance is
        // returned while that store lives.
        return ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[QuanoVikViewModel::class.java]
    }

    override fun render(viewState: PlasticCardState) {
        // NoCardState renders nothing itself; it asks the ViewModel to pick InitialState or
        // IdleCardState from the camera permission. LoadingState cancels the timer but leaves the
        // camera running.
        when (viewState) {
            is LoadingState -> binding.apply {
                viewState.render()
                collectJob?.cancel()
            }

            is IdleCardState -> binding.apply {
                viewState.render()
                collectJob?.cancel()
                barcodeView.pause()
            }

            is InitialState -> binding.apply {
                viewState.render()
                startCollectingInput()
            }

            is ManualInputState -> binding.apply {
                viewState.render()
                collectJob?.cancel()
                barcodeView.pause()
            }

            is NoCardState -> (viewModel as QuanoVikViewModel).updatePermissionState()
        }
    }

    /**
     * Only disables input and overlays the loader; the scanner and manual group keep their
     * previous visibility.
     */
    private fun LoadingState.render() = binding.apply {
        cardNumberInput.isEnabled = false
        fullScreenLoadingView.root.isVisible = true
    }

    private fun InitialState.render() = binding.apply {
        barcodeView.isVisible = true
        // isInvisible keeps the placeholder's layout space, so the layout does not jump when
        // switching with IdleCardState.
        cameraPlaceholder.isInvisible = true
        fullScreenLoadingView.root.isVisible = false
        manualInputGroup.isVisible = false
        helpText.setTextRemote(R.string.android_quanovik_title)
    }

    private fun IdleCardState.render() = binding.apply {
        barcodeView.isVisible = false
        cameraPlaceholder.isInvisible = false
        fullScreenLoadingView.root.isVisible = false
        manualInputGroup.isVisible = false
        helpText.setTextRemote(R.string.android_quanovik_title)
    }

    private fun ManualInputState.render() = binding.apply {
        barcodeView.isVisible = false
        cameraPlaceholder.isInvisible = true
        fullScreenLoadingView.root.isVisible = false
        manualInputGroup.isVisible = true
        cardNumberInput.isEnabled = true
        helpText.setTextRemote(R.string.android_quanovik_manualtextinput_title)
    }

    private fun startCollectingInput() {
        binding.apply {
            // decodeSingle delivers at most one scan result to BarcodeScanCallback, and resume
            // then starts the camera preview.
            barcodeView.decodeSingle(
                BarcodeScanCallback(
                    this@QuanoVikFragment
                )
            )
            barcodeView.resume()
        }
        // Any previous timer is cancelled first, so repeated InitialState renders keep only one
        // running.
        collectJob?.cancel()
        // This scope is not tied to the fragment lifecycle, which is why render and onDestroyView
        // cancel the job explicitly.
        collectJob = CoroutineScope(Dispatchers.Main).launch {
            showToastAfterDelay(this@QuanoVikFragment)
        }
    }

    override fun onPause() {
        super.onPause()
        // Uses _binding with null checks because the view may already be gone when the fragment
        // pauses.
        _binding?.barcodeView?.pause()
    }

    override fun onDestroyView() {
        // Cancelled before super so the coroutine cannot outlive the destroyed view.
        collectJob?.cancel()
        collectJob = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)
        setBottomBarVisible(false)

        // Tapping the camera placeholder is handled by CameraPlaceholderClickListener; all three
        // listeners are debounced against rapid repeated taps.
        binding.cameraPlaceholder.setDebouncedOnClickListener(
            CameraPlaceholderClickListener(
                this
            )
        )
        binding.continueButton.setDebouncedOnClickListener(LinkCardClickListener(this, 0))
        binding.helpText.setDebouncedOnClickListener(LinkPlasticCardHelpTextClickListener(this, 1))
    }
}
