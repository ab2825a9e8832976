/*
 * Presents a paged onboarding flow in which the injected list of presentation models feeds a
 * ViewPager2 through a single-delegate adapter. A tab indicator is attached to the pager, and the
 * register/next button, login text and link text get click listeners built from this fragment.
 * Injection happens in onCreate, so the model list is ready by onViewCreated. isLastPage compares
 * the pager position with the model count. pageChangeListener posts a button update on each page
 * selection and restarts or resets the current page's Lottie animation as dragging stops or
 * starts.
 */
package hu.jalbenex.core.ui.onboarding

import dagger.Lazy
import miletor.MileTorState
import app.adapter.DelegatesAdapter
import fuelamount.adapter.ItemDelegate
import app.payment.methods.UiEventDispatcher
import app.onboarding2.LoginClickListener
import app.onboarding2.OnboardingPresentationModel
import onboardingpages.OpenLinkClickListener
import onboardingpages.PagerRunnable
import app.onboarding2.RegisterOrNextClickListener
import onboardingpages.UpdateButtonRunnable
import clicks.bindClick
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.ext.coreApplication
import app.ext.resetAnimation
import app.ext.restartAnimation
import app.ext.trackScreenView
import app.ui.binding.FragmentOnboardingBinding
import app.adapters2.OnboardingItemFilter
import app.data.AppPreferences
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayoutMediator
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import base.BaseBindingFragment
import javax.inject.Inject

open class OnboardingFragment : BaseBindingFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::bind) {

	@Inject
	lateinit var tracker: AppPreferences

	@Inject
	lateinit var onboardingPresentationModels: Lazy<List<OnboardingPresentationModel>>

	/**
	 * Injection runs before super.onCreate, so tracker and the model list are set before any later
	 * lifecycle step reads them.
	 */
	final override fun onCreate(savedInstanceState: Bundle?) {
		this
			.coreApplication
			.inject(this)

		super.onCreate(savedInstanceState)
	}

	final override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_onboarding, container, false)
	}

	final override fun onResume() {
		super.onResume()
		trackScreenView(ScreenName.ONBOARDING)
	}

	final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// One ItemDelegate renders every page with item_onboarding, filtered by
		// OnboardingItemFilter; its lambda builds a UiEventDispatcher over the same model list.
		val onboardingAdapterDelegate = DelegatesAdapter<List<OnboardingPresentationModel>>(
			ItemDelegate<OnboardingPresentationModel, Any>(
				R.layout.item_onboarding,
				OnboardingItemFilter,
				{ UiEventDispatcher(onboardingPresentationModels.get(), 1)(this) }
			)
		)
		// Dagger's Lazy hands back the same list on each get(), so the adapter's items and
		// isLastPage's count agree.
		onboardingAdapterDelegate.items = onboardingPresentationModels.get()

		with(binding!!) {
			viewPager.adapter = onboardingAdapterDelegate

			// If the mediator throws NoSuchFieldError, the error is logged and the tab layout is
			// hidden, so the pager still works without an indicator.
			try {
				TabLayoutMediator(tabLayout, viewPager, MileTorState(this@OnboardingFragment)).attach()
			} catch (e: NoSuchFieldError) {
				timber.log.Timber.e(e)
				tabLayout.isVisible = false
			}

			registerOrNextButton.bindClick(RegisterOrNextClickListener(this@OnboardingFragment))
			loginText.bindClick(LoginClickListener(this@OnboardingFragment))
			linkText.bindClick(OpenLinkClickListener(this@OnboardingFragment))

			// Posted, so it runs on a later main-thread pass after this setup finishes.
			viewPager.post(PagerRunnable(this@OnboardingFragment, 0))
		}
	}

	/**
	 * With 4 models this is true only at currentItem 3; once the view is gone and binding is null,
	 * it returns false.
	 */
	internal fun isLastPage() = binding?.run {
		viewPager.currentItem == onboardingPresentationModels.get().size - 1
	} ?: false

	/**
	 * lazy keeps a single callback instance for the fragment's lifetime.
	 */
	val pageChangeListener by lazy {
		object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				binding?.run {
					// The button update is posted instead of running inside the selection
					// callback.
					registerOrNextButton.post(
						UpdateButtonRunnable(registerOrNextButton, this@OnboardingFragment, loginText)
					)
				}
			}

			override fun onPageScrollStateChanged(state: Int) {
				binding?.run {
					// Each page's animation is found by tag, for example "ONBOARDING_ITEM_PREFIX2"
					// for page 2; if no view carries that tag, nothing happens.
					viewPager.findViewWithTag<LottieAnimationView>(
						"ONBOARDING_ITEM_PREFIX${viewPager.currentItem}"
					)?.run {
						// The animation restarts when scrolling comes to rest and resets when a
						// drag begins; the settling state is ignored.
						when (state) {
							ViewPager2.SCROLL_STATE_IDLE -> restartAnimation()
							ViewPager2.SCROLL_STATE_DRAGGING -> resetAnimation()
							else -> Unit
						}
					}
				}
			}
		}
	}

}
