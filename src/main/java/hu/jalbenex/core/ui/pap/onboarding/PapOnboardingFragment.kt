/*
 * Onboarding pager shown before setting up pay-at-pump. The page list is built once and shared by
 * the adapter and by PageChangeListener, which uses its size to pick the last page's button text.
 * The toolbar back action goes through lazyPresenter, and a setup-flow result either navigates to
 * the QR code screen or shows an error toast. The view model comes from the application
 * component's factory, so the fragment fails if the app is not a CoreApplication.
 */
package hu.jalbenex.core.ui.pap.onboarding

import app.adapter.DelegatesAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.core.CoreApplication
import base.BaseFragment
import app.ui.callbacks.CloseOrOnboardingAction
import clicks.setClickListener
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.FragmentPapOnboardingBinding
import app.ext.addResultListener
import app.ext.getLocalizedString
import app.ext.navigateSafe
import app.ext.observeResult
import app.ext.resetAnimation
import app.ext.restartAnimation
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeScreenConfig
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import hu.jalbenex.core.util.PaymentUtils
import timber.log.Timber
import mvi.BaseViewModel
import mvi.CoreViewModels
import mvi.Variant
import onboardingitems.OnboardingItemDelegate
import app.onboarding2.OnboardingPresentationModel
import app.onboarding3.ActionPapOnboardingToTaldeLioQrCode
import app.onboarding3.InitialOnboardingState
import paponboarding.OnboardingPagesProvider
import paponboarding.OnboardingStartRunnable
import app.onboarding3.OnboardingState
import app.onboarding3.PapOnboardingFragmentArgs
import app.onboarding3.PapOnboardingNextClickListener
import app.onboarding3.PapOnboardingTabConfigurator
import app.onboarding3.PapOnboardingViewModel
import results.ResultListener

internal class PapOnboardingFragment :
    BaseFragment<FragmentPapOnboardingBinding, OnboardingState, PapOnboardingViewModel>(FragmentPapOnboardingBinding::bind) {

    private val navArgs: PapOnboardingFragmentArgs by navArgs()

    /**
     * Built on first access, so the adapter and PageChangeListener read the same list instance.
     */
    private val onboardingPages by lazy {
        OnboardingPagesProvider().getMultipleOnboardingPages(this)
    }

    override val layoutId: Int
        get() = R.layout.fragment_pap_onboarding

    /**
     * Returns only when the application context is a CoreApplication with a non-null factory;
     * otherwise it falls through to the IllegalStateException.
     */
    override fun createViewModel(): PapOnboardingViewModel {
        val variant: Variant = Variant.Fragment
        val ownerClass = CoreViewModels::class
        val coreApplication = context?.applicationContext as? CoreApplication
        if (coreApplication != null) {
            val factory = coreApplication.appComponent.viewModelFactory()
            if (factory != null) {
                // variant is fixed to Fragment above, so this branch never throws.
                if (variant != Variant.Fragment) {
                    throw NoWhenBranchMatchedException()
                }
                return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[PapOnboardingViewModel::class.java]
            }
        }
        throw IllegalStateException(
            "${ownerClass.simpleName} should not be used without an Application that inherits from CoreApplication"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        val adapter = DelegatesAdapter<List<OnboardingPresentationModel>>(
            OnboardingItemDelegate(
                onboardingPages = onboardingPages
            )
        ).also {
            // Items are set on the adapter before it is attached to the pager below.
            it.items = onboardingPages
        }

        binding!!.apply {

            viewPager.apply {
                setAdapter(adapter)
                try {
                    // If attaching throws NoSuchFieldError, the error is logged, the tab indicator
                    // is hidden and the pager still works.
                    TabLayoutMediator(tabLayout, viewPager, PapOnboardingTabConfigurator(this@PapOnboardingFragment)).attach()
                } catch (e: NoSuchFieldError) {
                    // hide the page indicator when the mediator cannot be attached
                    Timber.e(e)
                    tabLayout.isVisible = false
                }

                nextButton.setClickListener(PapOnboardingNextClickListener(this@PapOnboardingFragment))

                // Posted so the runnable runs on the pager's message queue after the current
                // setup, not inline.
                post(OnboardingStartRunnable(this@PapOnboardingFragment))
            }

            toolbar.setNavigationAction(R.drawable.back_arrow) {
                // The first back tap creates the presenter through the lazy delegate.
                lazyPresenter.value.onCloseOrBackIcon()
            }
        }

        // Setup-flow results under this key are delivered to onSetupFlowResult.
        observeResult("SETUP_FLOW_RESULT", false, ::onSetupFlowResult)
        addResultListener(ResultListener())

    }

    override fun renderState(viewState: OnboardingState) {
        when (viewState) {
            // The initial state needs no rendering.
            InitialOnboardingState -> {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_ONBOARDING)
    }

    /**
     * On Success it navigates to the QR code screen; on Failure it shows the general error in the
     * error toast.
     */
    private fun onSetupFlowResult(setupFlowResult: SetupFlowHelper.SetupFlowResult) {
        when(setupFlowResult) {
            is SetupFlowHelper.SetupFlowResult.Success -> {
                val navController = findNavController()
                val screenConfig = TaldeLioQrCodeScreenConfig.I_AM_AT_DIFFERENT_STATION
                navController.navigateSafe(ActionPapOnboardingToTaldeLioQrCode(), null)
            }
            is SetupFlowHelper.SetupFlowResult.Failure -> {
                PaymentUtils.showErrorToast(
                    requireContext(),
                    viewModel.analyticsManager,
                    binding!!.errorToast,
                    R.string.error_general
                )
            }
        }
    }

    // Restarts or resets the current page animation and updates the next button text.
    internal class PageChangeListener(private val fragment: PapOnboardingFragment) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            fragment.binding?.let {
                // Each page's animation view is found by tag, so the current index 2 looks up
                // "PAP_ONBOARDING_ITEM_PREFIX2"; if no view has that tag, nothing happens.
                it.viewPager.findViewWithTag<LottieAnimationView>("PAP_ONBOARDING_ITEM_PREFIX${it.viewPager.currentItem}")?.let { lav ->
                    when (state) {
                        // When scrolling settles, the animation replays, and a new drag resets it;
                        // other scroll states are ignored.
                        ViewPager2.SCROLL_STATE_IDLE -> lav.restartAnimation()
                        ViewPager2.SCROLL_STATE_DRAGGING -> lav.resetAnimation()
                    }
                }

            }
        }

        override fun onPageSelected(position: Int) {
            fragment.binding?.let {
                // The first-page check comes first, so a single-page list shows the next text.
                // With three pages, index 0 shows next, index 2 shows apply and index 1 shows tip.
                it.nextButton.text = if (it.viewPager.currentItem == 0) {
                    fragment.getLocalizedString(R.string.onboarding_button_next, false)
                } else {
                    if (it.viewPager.currentItem == fragment.onboardingPages.size - 1) {
                        fragment.getLocalizedString(R.string.onboarding_button_apply, false)
                    } else {
                        fragment.getLocalizedString(R.string.onboarding_button_tip, false)
                    }
                }
            }
        }
    }

    /**
     * Created on first use, so navArgs are read only once the back action fires.
     */
    val lazyPresenter = lazy {
        CloseOrOnboardingAction(this, navArgs.openedFromDashboard)
    }
}
