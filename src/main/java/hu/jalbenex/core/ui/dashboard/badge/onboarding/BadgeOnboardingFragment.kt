/*
 * Hosts the badge onboarding pager. A lazily built page list feeds a delegate adapter in a
 * ViewPager2, and a TabLayoutMediator links the tab indicator to that pager. The next, title and
 * close click listeners and a posted page runnable each receive this fragment to act on.
 * PageChangeListener reads this fragment's binding, page list and preferences to choose the
 * next-button text.
 */
package hu.jalbenex.core.ui.dashboard.badge.onboarding

import app.adapter.DelegatesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import badge.ui.OnboardingDelegate
import badge.ui.OnboardingItemPredicate
import base.BaseBindingFragment
import clicks.setClickListener
import com.google.android.material.tabs.TabLayoutMediator
import delegates.LayoutItemDelegate
import app.ext.coreApplication
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentBadgeOnboardingBinding
import hu.jalbenex.core.domain.model.ScreenName
import initializers.OnboardingTabsInitializer
import javax.inject.Inject
import timber.log.Timber
import app.onboarding.OnboardingClickListener
import onboarding.OnboardingCloseClickListener
import app.onboarding.OnboardingNextClickListener
import onboarding.OnboardingPageRunnable
import onboarding.OnboardingPagesInitializer
import app.onboarding.OnboardingTabListener
import app.data.AppPreferences

class BadgeOnboardingFragment : BaseBindingFragment<FragmentBadgeOnboardingBinding>(FragmentBadgeOnboardingBinding::bind) {

    @Inject
    lateinit var persistentDataSource: AppPreferences

    /**
     * The list is built on first access. The same instance goes to the delegate and the adapter,
     * and PageChangeListener uses it for its last-page check.
     */
    val onboardingPages by lazy(OnboardingPagesInitializer(this, 0))

    val onboardingTabs by lazy(OnboardingTabsInitializer(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because reading the lateinit preferences
        // field before it is set throws.
        coreApplication.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        trackScreenView(screenName = ScreenName.BADGE_ONBOARDING)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_badge_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomBarVisible(false)

        val adapter = DelegatesAdapter<List<Any>>(
            LayoutItemDelegate(2131558470, OnboardingItemPredicate, OnboardingDelegate(onboardingPages)),
        )

        adapter.items = onboardingPages

        // TabLayoutMediator.attach() throws if the pager has no adapter, so the adapter must be
        // assigned before the mediator is attached.
        binding.pager.adapter = adapter

        try {
            TabLayoutMediator(binding.tabLayout, binding.pager, OnboardingTabListener(this)).attach()
        } catch (e: NoSuchFieldError) {
            // Hide the tabs if the mediator can't be set up
            Timber.e(e)
            // If the mediator fails, view creation goes on without tabs. GONE is used rather than
            // INVISIBLE so the tab strip takes no layout space.
            binding.tabLayout.visibility = View.GONE
        }

        binding.nextButton.setClickListener(OnboardingNextClickListener(this, 0))
        // Posting runs the runnable on a later message-loop pass, after this method has returned.
        binding.pager.post(OnboardingPageRunnable(this, 0))

        binding.titleText.setClickListener(OnboardingClickListener(this, 0))
        binding.closeImage.setClickListener(OnboardingCloseClickListener(this))
    }
}
