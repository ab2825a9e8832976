/*
 * Shows the tier overview screen. It is injected in onCreate, and on every onStart it starts a
 * load through the view model. The load sets Loading, then sets Loaded with the presenter's data
 * on success, or emits ShowErrorEvent otherwise. render reacts only to a Loaded state with data.
 * It fills the tierometer, installs a new pager adapter, moves the scroll-sync callback onto the
 * pager and replaces the tab mediator. pagerScrollSync and tabMediator outlive single renders, so
 * each render must release what the previous one attached.
 */
package hu.jalbenex.core.ui.tier.overview

import app.remote.ServiceResult
import app.ext.getCoreApplication
import app.ext.prepareSharedElement
import app.ext.trackScreenView
import app.tier.TierDetailsFragment
import app.ui.callbacks2.PagerScrollSync
import app.ui.callbacks2.TabData
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayoutMediator
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.TierLevel
import javax.inject.Inject
import androidx.core.content.ContextCompat
import base.BaseFragment
import javax.inject.Provider
import mvi.UiEvent

open class TierOverviewFragment : BaseFragment<TierOverviewBinding, TierOverviewState, TierOverviewViewModel>(TierOverviewBinder) {
    /**
     * Handed to each new TierPagerAdapter created in render.
     */
    @Inject
    lateinit var tierDetailsFragmentProvider: Provider<TierDetailsFragment>

    /**
     * Supplies the per-tier text and background colors for the tab labels built in render.
     */
    @Inject
    lateinit var tabLabelColorResolver: TabLabelColorResolver

    /**
     * The JVM name avoids a clash with the setHighlighted(Boolean) method, which has the same JVM
     * signature. Assigning this property does not repaint anything; onViewCreated applies its
     * value.
     */
    @set:JvmName("assignHighlighted")
    var highlighted = true

    /**
     * Kept for the fragment's lifetime, so its page callback can be moved from an old pager to a
     * new one.
     */
    private val pagerScrollSync = PagerScrollSync()

    /**
     * Null until the first Loaded render; kept so the next render can detach it before attaching a
     * replacement.
     */
    private var tabMediator: TabLayoutMediator? = null

    final override val layoutId: Int
        get() = 2131558700

    final override fun createViewModel(): TierOverviewViewModel = createViewModel(TierOverviewViewModel::class)

    /**
     * The `when` has no else branch, so any event other than ShowErrorEvent is ignored.
     */
    final override fun onEvent(event: UiEvent) {
        when (event) {
            TierOverviewViewModel.ShowErrorEvent -> binding.toast.show(2132020011)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so injected fields are set before the base
        // class's onCreate runs.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    final override fun onResume() {
        super.onResume()
        // Fires on every resume, not only the first.
        trackScreenView(ScreenName.TIER_OVERVIEW)
    }

    final override fun onStart() {
        super.onStart()
        val tierViewModel = viewModel
        // Runs on every onStart, so returning to the screen reloads the data. On a failed result
        // the state stays Loading and only the error event is emitted.
        tierViewModel.launch {
            tierViewModel.setState(Loading)
            val result = tierViewModel.tierOverviewPresenter.load()
            // Any result that is not ServiceResult.Success takes the error branch.
            if (result is ServiceResult.Success) {
                tierViewModel.setState(Loaded(result.body))
            } else {
                tierViewModel.emitEvent(TierOverviewViewModel.ShowErrorEvent)
            }
        }
    }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        prepareSharedElement(view)

        // Applies the stored flag only now, because setHighlighted reads binding, which needs the
        // view.
        setHighlighted(highlighted)

        // Allocated once per view and shared with the listener, which can reuse it on every
        // scroll.
        val scrollBounds = Rect()

        binding.scrollView.overScrollMode = View.OVER_SCROLL_NEVER

        binding.scrollView.setOnScrollChangeListener(TierScrollListener(this, scrollBounds))
    }

    final override fun render(state: TierOverviewState) {
        val res: TierOverviewState = state
        // Loading, or Loaded with null data, leaves the views as they are.
        if (res is Loaded && res.data != null) {
            val data = res.data
            binding.tierometer.isVisible = true
            binding.tierometer.setData(
                tierometerData = data.tierometerData,
                animate = false,
            )

            // A new adapter is installed on every Loaded render. It covers every TierLevel entry
            // and is told the user's current tier.
            binding.viewPager.adapter =
                TierPagerAdapter(
                    fragment = this@TierOverviewFragment,
                    tierDetailsFragmentProvider = tierDetailsFragmentProvider,
                    tiers = TierLevel.entries,
                    currentTier = data.tierometerData.currentTier,
                    resources = resources,
                )

            // Moves the page change callback of the scroll sync onto the pager
            val viewPager = binding.viewPager
            val scrollSync = pagerScrollSync
            // The guard stops the same callback from being registered twice when the pager is
            // unchanged. The old pager is unregistered first, so it stops driving the sync.
            if (scrollSync.pager != viewPager) {
                scrollSync.pager?.unregisterOnPageChangeCallback(scrollSync.pageCallback)
                scrollSync.pager = viewPager
                viewPager.registerOnPageChangeCallback(scrollSync.pageCallback)
            }

            val ctx = requireContext()
            // Four tab entries, one per tier level in order, each with its resolved text and
            // background colors.
            val tabTitles =
                arrayOf(
                    TabData(
                        TierLevel.Tier_Level_1.getName(ctx),
                        tabLabelColorResolver.textColorFor(TierLevel.Tier_Level_1),
                        "blue",
                        tabLabelColorResolver.backgroundColorFor(TierLevel.Tier_Level_1),
                    ),
                    TabData(
                        TierLevel.Tier_Level_2.getName(ctx),
                        tabLabelColorResolver.textColorFor(TierLevel.Tier_Level_2),
                        "silver",
                        tabLabelColorResolver.backgroundColorFor(TierLevel.Tier_Level_2),
                    ),
                    TabData(
                        TierLevel.Tier_Level_3.getName(ctx),
                        tabLabelColorResolver.textColorFor(TierLevel.Tier_Level_3),
                        "gold",
                        tabLabelColorResolver.backgroundColorFor(TierLevel.Tier_Level_3),
                    ),
                    TabData(
                        TierLevel.Tier_Level_4.getName(ctx),
                        tabLabelColorResolver.textColorFor(TierLevel.Tier_Level_4),
                        "vip",
                        tabLabelColorResolver.backgroundColorFor(TierLevel.Tier_Level_4),
                    ),
                )
            // The previous mediator is detached before a new one is attached, so only one mediator
            // links the tab layout and the pager at a time.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                TierTabConfigurator(this, tabTitles),
            ).also { it.attach() }

            // post queues the runnable to run after this render returns, once the pager has its
            // new adapter.
            binding.viewPager.post(PostRenderRunnable(this, data))
        }
    }

    /**
     * Reads binding, so it must be called only while the view exists. It repaints the header but
     * does not update the highlighted property.
     */
    fun setHighlighted(highlighted: Boolean) {
        if (highlighted) {
            this.binding.header.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131101954))

            this.binding.header.findViewById<TextView>(2131364070).setTextColor(
                ContextCompat.getColor(requireContext(), android.R.color.white),
            )
        } else {
            // Unhighlighted: the header has no background and the title text takes a different
            // color resource.
            this.binding.header.setBackgroundColor(Color.TRANSPARENT)

            this.binding.header.findViewById<TextView>(2131364070).setTextColor(
                ContextCompat.getColor(requireContext(), 2131101936),
            )
        }
    }
}
