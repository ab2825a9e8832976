/*
 * Shows the stories of one widget id in a RecyclerView, as a horizontal carousel or a grid, styled
 * from a WidgetConfigResolver. Calling loadStories builds a WidgetLoader and collects its result
 * flow on the view's own lifecycle. For each result, the companion's applyResult switches the
 * loading and error visibility. On success it also copies the received configuration into
 * widgetTheme, recomputes and caches the height, restyles the views through applyTheme, fills the
 * adapter with filtered and trimmed stories, and may start a second flow for ads. Attaching moves
 * the view's lifecycle to RESUMED and registers it, and detaching drops it to CREATED. Heights are
 * cached in shared preferences under a per-widget key, so a later attach can size the view before
 * data arrives.
 */
package com.calbedex.android_sdk.ui.view

import ads.model.AdsResponse
import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.DisplayCutout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.network.RequestStatus
import com.calbedex.android_sdk.shared.AdsConfigProvider
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.CyteZoURLPresentationBehaviour
import com.calbedex.android_sdk.shared.CyteZoWidgetScrollNavigationBehaviour
import com.calbedex.android_sdk.shared.StoryPlaybackBehaviour
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.ui.theme.TitleAlign
import app.filter2.SearchFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.calbedex.content.DataSourceResult
import app.calbedex.content.WidgetLoader
import app.calbedex.model.AdEntity
import app.calbedex.cache.CachedWidgetData
import app.calbedex.model.Story
import app.calbedex.model.entity
import app.calbedex.model.isFeatured
import app.calbedex.model.isPinned
import app.calbedex.model.url
import android.graphics.Typeface
import story.StoryHeightOption
import registry.ActiveWidgetRegistry
import cytezo.sdk.CyteZoSdk
import cytezo.sdk.WidgetSizeListener
import widget.CyteZoWidgetProperties
import widget.WidgetOverrides
import widget.StoryStyle
import widget.StoryTextStyle
import widget.WidgetConfigResolver
import widget.WidgetTitleStyle
import app.util.AttributeUtils
import app.util.ThemeConfiguration
import ui.callbacks.DescriptionAccessibilityDelegate
import ui.callbacks.DimensionUtil
import ui.callbacks.StoriesScrollListener
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max

/**
 * View for stories.
 */
public class StoriesView : FrameLayout, LifecycleOwner, AccessibilityManager.AccessibilityStateChangeListener {

    /**
     * Holds the window colours and flags captured from the hosting Activity in init. The setter is
     * renamed on the JVM because the private setThemeConfiguration(ThemeConfiguration) would
     * otherwise have the same JVM signature.
     */
    @set:JvmName("assignThemeConfiguration")
    var themeConfiguration: ThemeConfiguration? = null
    /**
     * A new loader is created on every loadStories call. applyResult also uses it to load ads, so
     * reading it before the first loadStories throws UninitializedPropertyAccessException.
     */
    lateinit var storyRepository: WidgetLoader
    /**
     * Passed to WidgetLoader when loadStories runs, so a change only takes effect on the next
     * load.
     */
    public var config: SearchFilter? = null
    public var sizeListener: WidgetSizeListener?
        get() = null
        set(value) {}
    /**
     * Backs the lifecycle property. Its state is moved only by onAttachedToWindow and
     * onDetachedFromWindow, and the story and ad flows are bound to it.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Set to true for the duration of applyTheme and back to false at its end.
     */
    private val isLoading = AtomicBoolean(false)
    public val defaultGravity: Int? = 8388608


    /**
     * The adapter receives DYNAMIC in place of null, while this field keeps the null. FIXED versus
     * any other value picks the sizing path in onAttachedToWindow, onSizeChanged, setupWidgetSize
     * and applyTheme.
     */
    public var widgetLayout: WidgetLayout? = WidgetLayout.DYNAMIC
        set(widgetLayout) {
            storiesAdapter.widgetLayout = widgetLayout ?: WidgetLayout.DYNAMIC
            field = widgetLayout
        }

    /**
     * If true then this view will look for height from cache and display
     * that view before fetching the widget data.
     */
    public var useCachedHeightForInitialViewDisplaying: Boolean = true

    /**
     * When false, detaching leaves the registry entry, the accessibility listener, the adapter and
     * the RESUMED state untouched.
     */
    public var releaseAdapterAndRemoveObserversOnDetachingFromWindow: Boolean = true

    /**
     * The holder object itself is never reassigned here; every id change goes through set on the
     * same AtomicLong.
     */
    @Volatile
    private var widgetIdHolder: AtomicLong = AtomicLong(0)

    /**
     * Id of the widget.
     */
    public var widgetId: Long
        get() = widgetIdHolder.get()
        set(widgetId) {
            widgetIdHolder.set(widgetId)
        }

    // The widget's id as the app's resources give it.
    public fun setWidgetId(widgetId: Int) {
        // Widens the Int, so 42 becomes 42L, and stores it through the Long property.
        this.widgetId = widgetId.toLong()
    }

    /**
     * Called from onSizeChanged only when the layout is not FIXED, and from setupWidgetSize only
     * when it is FIXED. A caller therefore gets one source of size events per mode.
     */
    public var onSizeChangedCallback: ((width: Int, height: Int) -> Unit)? = null

    /**
     * Starts with empty WidgetOverrides in init. applyResult later replaces its configuration,
     * widget and fonts, while the public setters below write into its override.
     */
    lateinit var widgetTheme: WidgetConfigResolver


    /**
     * Filled on attach only on API 28 and above; on older versions it stays null.
     */
    public var displayCutout: DisplayCutout? = null

    /**
     * Renamed on the JVM because setCustomAds(Array<AdEntity>) has the same JVM signature as the
     * generated setter.
     */
    @set:JvmName("assignCustomAds")
    var customAds: Array<AdEntity>? = null

    var dataSource: AdsResponse? = null

    /**
     * Computed in setupAccessibilityButtons. While it is false, updateScrollButtons returns
     * without touching the buttons.
     */
    private var showSwipeButtons = false

    private lateinit var root: View
    lateinit var recycler: RecyclerView
    private lateinit var tvErrorMsg: TextView
    private lateinit var tvTitle: TextView
    private lateinit var vHeaderBorder: View
    private lateinit var progressBar: ProgressBar
    private lateinit var mcvRoot: CardView
    private lateinit var llContainer: LinearLayout
    private lateinit var flContainer: FrameLayout
    private lateinit var accessibilityManager: AccessibilityManager


    lateinit var storiesAdapter: StoriesAdapter


    /**
     * Falls back to a new empty list while the lateinit adapter has not yet been assigned.
     */
    private val storiesList: List<Story>
        get() = if (this::storiesAdapter.isInitialized) storiesAdapter.stories else ArrayList()

    /**
     * Builds a new object on each read, converting the configured story width, height and spacing
     * from dp to px. A null configuration passes nulls into dpToPx.
     */
    public val widgetProperties: CyteZoWidgetProperties
        get() {
            val configuration = widgetTheme.configuration
            return CyteZoWidgetProperties(
                AttributeUtils.dpToPx(configuration?.storyWidth),
                AttributeUtils.dpToPx(configuration?.storyHeight),
                AttributeUtils.dpToPx(configuration?.storySpacing)
            )
        }


    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Both constructors pass DEFAULT_STYLE (0) as the default style attribute, so no theme
     * attribute supplies defaults.
     */
    public constructor(context: Context) : super(context) {
        init(null, DEFAULT_STYLE)
    }

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, DEFAULT_STYLE)
    }

    /**
     * The order matters. widgetTheme must exist before anything styles the views, and the views
     * must be looked up before the adapter is wired to the recycler.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StoriesView, defStyle, 0)
        // Look up the hosting activity through the context wrappers
        var contextToCheck: Context = context
        var activity: Activity? = null
        // Unwraps context wrappers until an Activity is found. For example, a ContextThemeWrapper
        // around an Activity is unwrapped once. With an application context no Activity is found,
        // and themeConfiguration stays null.
        while (contextToCheck is ContextWrapper) {
            if (contextToCheck is Activity) {
                activity = contextToCheck
                break
            }
            contextToCheck = contextToCheck.baseContext
        }
        if (activity != null) {
            val window = activity.window
            // Each boolean is true when its bit is set in the window flags, for example when
            // FLAG_FULLSCREEN is present.
            setThemeConfiguration(
                ThemeConfiguration(
                    window.navigationBarColor,
                    (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0,
                    window.statusBarColor,
                    (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0,
                    (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
                )
            )
        }
        widgetTheme = WidgetConfigResolver(WidgetOverrides())
        typedArray.recycle()
        // Inflating with this view as the parent attaches the layout to it, so root is this
        // FrameLayout and the lookups below search its new children.
        root = View.inflate(context, R.layout.stories_view, this)
        recycler = root.findViewById(R.id.recycler)
        tvErrorMsg = root.findViewById(R.id.tvErrorMsg)
        tvTitle = root.findViewById(R.id.tvTitle)
        vHeaderBorder = root.findViewById(R.id.vHeaderBorder)
        progressBar = root.findViewById(R.id.progressBar)
        mcvRoot = root.findViewById(R.id.mcvRoot)
        llContainer = root.findViewById(R.id.llContainer)
        flContainer = root.findViewById(R.id.flContainer)

        // Kept for registering the state listener on attach and detach, and for isTalkBackEnabled.
        accessibilityManager = getContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        mcvRoot.elevation = 0f

        storiesAdapter = StoriesAdapter(
            StoryClickHandler(this),
            StoryOpenLauncher(this)
        )
        // With PREVENT the RecyclerView keeps any pending saved scroll state instead of applying
        // it, and nothing here changes the policy.
        storiesAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT

        recycler.adapter = storiesAdapter
        recycler.setHasFixedSize(false)
        recycler.overScrollMode = View.OVER_SCROLL_NEVER
        // Disabling nested scrolling keeps the list from taking part in a parent's nested
        // scrolling.
        recycler.isNestedScrollingEnabled = false
        recycler.setOnScrollChangeListener(StoriesScrollListener(this))

        // Tapping the error text retries by calling loadStories, which builds a fresh
        // WidgetLoader.
        tvErrorMsg.setOnClickListener { v: View? -> loadStories() }
    }

    @SuppressLint("NotifyDataSetChanged")
    public fun loadStories() {
        storyRepository = WidgetLoader(widgetId, config, CyteZoSdk.instance.database)
        storyRepository.loadData()
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onEach { response ->
                applyResult(this, response)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * The back button shows when there are items and the list is scrolled past 0. The forward
     * button shows while the offset is below range minus width. For example, with range 1200 and
     * width 400, an offset of 500 shows forward and an offset of 800 hides it. A null adapter does
     * not count as empty.
     */
    public fun updateScrollButtons() {
        if (!showSwipeButtons) return
        val adapter = recycler.adapter
        val isDataEmpty = adapter != null && adapter.itemCount == 0
        val scrollOffSet = recycler.computeHorizontalScrollOffset()

        findViewById<FrameLayout>(R.id.btn_scroll_back_layout)?.visibility =
            if (!isDataEmpty && scrollOffSet > 0) VISIBLE else GONE
        findViewById<FrameLayout>(R.id.btn_scroll_forward_layout)?.visibility =
            if (isDataEmpty) View.GONE else if (scrollOffSet < recycler.computeHorizontalScrollRange() - recycler.width) View.VISIBLE else View.GONE
    }

    /**
     * Reads the value stored by setCachedHeight under "widget-<id>-height", falling back to 50
     * when nothing has been stored yet.
     */
    private val cachedHeight: Int
        get() {
            return CyteZoSdk.instance.preferences.getInt("widget-$widgetId-height", 50)
        }

    /**
     * Setting RESUMED directly makes LifecycleRegistry dispatch the intermediate events, which
     * resumes the flows of any pending loadStories call. The adapter is reattached if an earlier
     * detach cleared it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        ActiveWidgetRegistry.activeInstances.add(this)
        accessibilityManager.addAccessibilityStateChangeListener(this)
        if (this::recycler.isInitialized && this::storiesAdapter.isInitialized && recycler.adapter == null) {
            recycler.adapter = storiesAdapter
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            displayCutout = rootWindowInsets.displayCutout
        }

        val params = layoutParams
        // The width is always forced to MATCH_PARENT. FIXED always takes the cached height, while
        // other layouts take it only when useCachedHeightForInitialViewDisplaying is set.
        // applyResult later replaces that provisional height with WRAP_CONTENT.
        if (widgetLayout === WidgetLayout.FIXED) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = cachedHeight
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            if (useCachedHeightForInitialViewDisplaying) {
                params.height = cachedHeight
            }
        }
    }

    /**
     * Clearing the adapter lets the RecyclerView recycle its item views. Lowering the state to
     * CREATED still satisfies flowWithLifecycle(CREATED), so results keep being applied to the
     * detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (!releaseAdapterAndRemoveObserversOnDetachingFromWindow) {
            return
        }
        ActiveWidgetRegistry.activeInstances.remove(this)
        accessibilityManager.removeAccessibilityStateChangeListener(this)
        recycler.adapter = null
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // FIXED layouts report their size from setupWidgetSize instead, using the computed height
        // rather than the measured one.
        if (widgetLayout !== WidgetLayout.FIXED) {
            if (onSizeChangedCallback != null) {
                onSizeChangedCallback!!.invoke(w, h)
            }
        }
    }

    public fun setCustomAds(ads: Array<AdEntity>) {
        this.customAds = ads
    }

    /**
     * Matches by entity id against the adapter's visible stories, which are filtered and trimmed.
     * A story cut by the limit or without a url is not found, and nothing happens. With touch
     * exploration on, the scroll is repeated on the next frame through post.
     */
    public fun setFocusOnStoryItem(story: Story) {
        val index = storiesAdapter.stories.indexOfFirst { it.entity.id == story.entity.id }

        if (index != -1) {
            recycler.scrollToPosition(index)
            val accessibilityManager =
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            if (accessibilityManager?.isEnabled == true && accessibilityManager.isTouchExplorationEnabled) {
                recycler.post {
                    recycler.scrollToPosition(index)
                }
            }
        }
    }

    /**
     * Matches enabled services of any feedback type whose id contains "TalkBack",
     * case-sensitively.
     */
    public fun isTalkBackEnabled(): Boolean {
        val enabledServices =
            accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
        return enabledServices.any { it.id.contains("TalkBack") }
    }

    /**
     * When accessibility turns off, the buttons are set up with false and hide, unless the
     * scroll-navigation override is VERTICAL_CENTERED_CONTROLS.
     */
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        setupAccessibilityButtons(enabled && isTalkBackEnabled())
    }

    /**
     * Works only for CAROUSEL widgets. Each button scrolls by one view width, negative for back.
     * Under TalkBack the buttons act through accessibility delegates with their click listeners
     * cleared; otherwise they use plain click listeners. The closing updateScrollButtons call then
     * refines visibility from the scroll offset.
     */
    private fun setupAccessibilityButtons(isTalkBackEnabled: Boolean) {
        if (widgetTheme.getType() !== WidgetType.CAROUSEL) return

        showSwipeButtons = isTalkBackEnabled ||
                widgetTheme.override?.scrollNavigationBehaviour === CyteZoWidgetScrollNavigationBehaviour.VERTICAL_CENTERED_CONTROLS

        findViewById<AppCompatButton>(R.id.btn_scroll_back_view)?.let { btnScrollBack ->
            val btnScrollBackIcon = findViewById<ImageView>(R.id.btn_scroll_back_icon)
            val btnScrollBackLayout = findViewById<FrameLayout>(R.id.btn_scroll_back_layout)

            btnScrollBackLayout?.visibility = if (showSwipeButtons) VISIBLE else GONE

            btnScrollBackIcon?.apply {
                contentDescription = "Swipe left"
                ViewCompat.setAccessibilityDelegate(
                    this,
                    DescriptionAccessibilityDelegate("Swipe left") {
                        // Inside apply, this is the ImageView, so the label selects the
                        // StoriesView width rather than the icon's width.
                        recycler.smoothScrollBy(-this@StoriesView.width, 0)
                    }
                )
            }

            if (showSwipeButtons) {
                if (isTalkBackEnabled) {
                    btnScrollBack.setOnClickListener(null)
                    btnScrollBack.contentDescription = "Swipe left"
                    ViewCompat.setAccessibilityDelegate(
                        btnScrollBack,
                        DescriptionAccessibilityDelegate("Swipe left") {
                            // Here width resolves to the StoriesView, because let exposes the
                            // button as a parameter rather than as the receiver.
                            recycler.smoothScrollBy(-width, 0)
                        }
                    )
                } else {
                    btnScrollBack.setOnClickListener { recycler.smoothScrollBy(-width, 0) }
                }
            }
        }

        findViewById<AppCompatButton>(R.id.btn_scroll_forward_view)?.let { btnScrollForward ->
            val btnScrollForwardIcon = findViewById<ImageView>(R.id.btn_scroll_forward_icon)
            val btnScrollForwardLayout = findViewById<FrameLayout>(R.id.btn_scroll_forward_layout)

            btnScrollForwardLayout?.visibility = if (showSwipeButtons) VISIBLE else GONE

            btnScrollForwardIcon?.apply {
                contentDescription = "Swipe right"
                ViewCompat.setAccessibilityDelegate(
                    this,
                    DescriptionAccessibilityDelegate("Swipe right") {
                        recycler.smoothScrollBy(this@StoriesView.width, 0)
                    }
                )
            }

            if (showSwipeButtons) {
                btnScrollForward.contentDescription = "Swipe right"
                ViewCompat.setAccessibilityDelegate(
                    btnScrollForward,
                    DescriptionAccessibilityDelegate("Swipe right") {
                        recycler.smoothScrollBy(width, 0)
                    }
                )

                if (isTalkBackEnabled) {
                    btnScrollForward.setOnClickListener(null)
                    btnScrollForward.contentDescription = "Swipe right"
                    ViewCompat.setAccessibilityDelegate(
                        btnScrollForward,
                        DescriptionAccessibilityDelegate("Swipe right") {
                            recycler.smoothScrollBy(width, 0)
                        }
                    )
                } else {
                    btnScrollForward.setOnClickListener { recycler.smoothScrollBy(width, 0) }
                }
            }
        }

        updateScrollButtons()
    }

    /**
     * Worked example: base height 100, pinned height 120 with pinned stories gives 120; adding
     * out-text height 20 gives 140; vertical spacing 8 makes the container 156. A label offset
     * conversion of 40 gives offset 20, and story text height 30 makes the recycler
     * 30+0+156+20=206. A title of 24+8, a divider of 8+2 and a border of 1×2 make the total 250.
     */
    private fun setupWidgetSize(stories: List<Story>?) {
        val hasPinnedStories =
            !stories.isNullOrEmpty() && stories.any { it.isPinned }

        val hasMovingStories =
            widgetTheme.hasOutStoryTextPosition() && !stories.isNullOrEmpty() && stories.any {
                !it.isPinned && !it.isFeatured
            }

        var outTextHeight = widgetTheme.getHeight()
        if (hasPinnedStories) {
            outTextHeight = max(widgetTheme.getPinnedHeight(), outTextHeight)
        }

        if (widgetTheme.isFeaturedEnabled()) {
            outTextHeight = max(widgetTheme.getFeaturedHeight(), outTextHeight)
        }
        outTextHeight += widgetTheme.getOutTextHeight()
        val containerHeight = widgetTheme.getVerticalSpacing() * 2 + outTextHeight

        val pinOffsetValue =
            DimensionUtil.getDpValue(context, widgetTheme.getPinsOffset() + 16)!!
        val logoOffsetValue =
            DimensionUtil.getDpValue(context, widgetTheme.getLogoOffset() + 16)!!

        var pinOffset = 0
        // The pin offset depends on non-pinned, non-featured stories and the logo offset on pinned
        // stories. Both apply only with LabelPosition.OUT, and the larger one wins.
        if (hasMovingStories && widgetTheme.getLabelPosition() === LabelPosition.OUT) {
            pinOffset = pinOffsetValue / 2
        }

        var logoOffset = 0
        if (hasPinnedStories && widgetTheme.getLabelPosition() === LabelPosition.OUT) {
            logoOffset = logoOffsetValue / 2
        }

        val offset = max(pinOffset, logoOffset)

        // Reserves one title line, from the story title font size, when titles are shown outside
        // the image.
        val outTitleSpacing =
            if (widgetTheme.getTextPosition() !== StoryTextPosition.INLINE && widgetTheme.showStoryTitle)
                DimensionUtil.getDpValue(context, widgetTheme.storyTitleFontSize)!!
            else 0

        val recyclerHeight = widgetTheme.getStoryTextHeight() + outTitleSpacing + containerHeight + offset
        storiesAdapter.totalHeight = recyclerHeight
        val titleHeight = if (widgetTheme.isTitleVisible())
            DimensionUtil.getDpValue(context, widgetTheme.titleFontSize)
                ?.let { it + widgetTheme.getVerticalSpacing() } ?: 0
        else
            0

        val titleDividerHeight = widgetTheme.getTitleDividerHeight()
        // The divider term mirrors applyTheme, which shows the divider only when the title is
        // visible and its height is above 0.
        val baseTitleHeight = recyclerHeight + titleHeight +
                (if (widgetTheme.isTitleVisible() && titleDividerHeight > 0)
                    widgetTheme.getVerticalSpacing() + titleDividerHeight
                else
                    0) +
                widgetTheme.getBorderWidth() * 2
        // Cached before the layout check, so DYNAMIC views also get a starting height on their
        // next attach.
        setCachedHeight(baseTitleHeight)

        if (widgetLayout === WidgetLayout.FIXED) {
            recycler.layoutParams.height = recyclerHeight
            layoutParams.height = baseTitleHeight
            if (onSizeChangedCallback != null) {
                onSizeChangedCallback!!.invoke(layoutParams.width, baseTitleHeight)
            }
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background. The
     * key must match the one cachedHeight reads.
     */
    private fun setCachedHeight(height: Int) {
        CyteZoSdk.instance.preferences.edit()
            .putInt("widget-$widgetId-height", height)
            .apply()
    }

    private fun setThemeConfiguration(themeConfiguration: ThemeConfiguration) {
        this.themeConfiguration = themeConfiguration
    }

    @Deprecated("")
    public fun setWidgetTitleStyle(widgetTitleStyle: WidgetTitleStyle) {
        throw NullPointerException()
    }


    /**
     * Like every override setter here, this does nothing when widgetTheme.override is null. The dp
     * value is converted to px before it is stored as a Float.
     */
    @Deprecated("")
    public fun setWidgetBorderRadius(value: Int) {
        widgetTheme.override?.borderRadius = AttributeUtils.dpToPx(value)?.toFloat()
    }

    @Deprecated("")
    public fun setWidgetBackgroundColor(value: Int) {
        widgetTheme.override?.backgroundColor = value
    }

    @Deprecated("")
    public fun setWidgetBorderColor(value: Int) {
        widgetTheme.override?.borderColor = value
    }

    @Deprecated("")
    public fun setWidgetBorderWidth(value: Int) {
        widgetTheme.override?.borderWidth = value
    }

    @Deprecated("")
    public fun setWidgetHorizontalSpacing(value: Int) {
        widgetTheme.override?.horizontalSpacing = value
    }

    @Deprecated("")
    public fun setWidgetVerticalSpacing(value: Int) {
        widgetTheme.override?.verticalSpacing = value
    }

    @Deprecated("")
    public fun setWidgetTitleBorderColor(value: Int) {
        widgetTheme.override?.titleBorderColor = value
    }

    @Deprecated("")
    public fun setWidgetTitleBorderWidth(value: Int) {
        widgetTheme.override?.titleBorderWidth = value
    }

    /**
     * Read by applyTheme: AdjustFirstStoryHeight selects AsymmetricGridLayoutManager for non-FIXED
     * grids.
     */
    public fun setGridCollectionViewBehavior(behaviour: StoryHeightOption) {
        widgetTheme.override?.gridBehaviour = behaviour
    }

    public fun setPlaybackOptions(behaviour: StoryPlaybackBehaviour) {
        widgetTheme.override?.playbackBehaviour = behaviour
    }

    /**
     * Adds the view, centred, to flContainer. Once the override is set, applyTheme no longer tints
     * the built-in progress bar, and updateLoadingState toggles this view instead.
     */
    public fun setProgressBarView(view: View) {
        widgetTheme.override?.progressView = view
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER
        flContainer.addView(view, lp)
    }

    public fun setStoryTitleHorizontalPadding(value: Int) {
        widgetTheme.override?.storyTitleHorizontalPadding = value
    }

    @Deprecated("")
    public fun setStoryTextStyle(storyTextStyle: StoryTextStyle) {
        throw NullPointerException()
    }

    @Deprecated("")
    public fun setStoryImageBorderColor(value: Int) {
        widgetTheme.override?.imageBorderColor = value
    }

    @Deprecated("")
    public fun setStoryImageBorderSize(value: Int) {
        widgetTheme.override?.imageBorderSize = value
    }

    public fun setStoryFeaturedStyle(style: StoryStyle) {
        throw NullPointerException()
    }

    public fun setURLPresentationBehaviour(behaviour: CyteZoURLPresentationBehaviour) {
        widgetTheme.override?.urlPresentationBehaviour = behaviour
    }

    /**
     * VERTICAL_CENTERED_CONTROLS makes setupAccessibilityButtons show the carousel buttons even
     * without TalkBack.
     */
    public fun setWidgetScrollNavigationOptions(behaviour: CyteZoWidgetScrollNavigationBehaviour) {
        widgetTheme.override?.scrollNavigationBehaviour = behaviour
    }

    public companion object {
        public const val DEFAULT_STYLE: Int = 0

        /**
         * Restyles everything from widgetTheme, so applyResult calls it only after the new
         * configuration is in place. It also replaces the layout manager, so calling it again
         * resets the scroll position.
         */
        private fun applyTheme(view: StoriesView) {
            view.isLoading.set(true)
            val adapter = view.storiesAdapter
            adapter.widgetTheme = view.widgetTheme
            view.setupAccessibilityButtons(view.isTalkBackEnabled())
            // The when is an expression without else, so WidgetType has exactly these two values.
            // CAROUSEL and FIXED GRID use a horizontal list, while other grids use the asymmetric
            // or the column-based manager.
            val manager: RecyclerView.LayoutManager = when (view.widgetTheme.getType()) {
                WidgetType.CAROUSEL ->
                    LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)

                WidgetType.GRID -> {
                    if (view.widgetLayout === WidgetLayout.FIXED) {
                        LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
                    } else {
                        val newValue = view.widgetTheme.override?.gridBehaviour
                        if (newValue is StoryHeightOption.AdjustFirstStoryHeight) {
                            AsymmetricGridLayoutManager(
                                view.context,
                                view.widgetTheme,
                                adapter
                            )
                        } else {
                            GridLayoutManager(
                                view.context,
                                view.widgetTheme.columns,
                                if (view.widgetTheme.getType().name != "CAROUSEL") GridLayoutManager.VERTICAL
                                else GridLayoutManager.HORIZONTAL,
                                false
                            )
                        }
                    }
                }
            }
            view.recycler.layoutManager = manager
            // A new drawable is built on each call, with the stroke drawn at the border width.
            view.mcvRoot.background = GradientDrawable().apply {
                cornerRadius = view.widgetTheme.borderRadius
                setStroke(view.widgetTheme.getBorderWidth(), view.widgetTheme.borderColor)
                setColor(view.widgetTheme.backgroundColor)
            }
            // Insetting the container by the border width on every side keeps the content inside
            // the stroke.
            val verticalMargin = view.widgetTheme.getBorderWidth()
            val marginLayoutParams = view.llContainer.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(
                verticalMargin,
                verticalMargin,
                verticalMargin,
                verticalMargin
            )
            view.llContainer.layoutParams = marginLayoutParams
            // With clipToPadding off, items scroll through the padding area. Left padding is
            // applied for FIXED layouts and for DYNAMIC carousels; right padding is always 0.
            view.recycler.clipToPadding = false
            var listHorizontalMargin = 0
            if (view.widgetLayout === WidgetLayout.FIXED) {
                listHorizontalMargin = view.widgetTheme.getHorizontalSpacing()
            } else {
                if (view.widgetTheme.getType() === WidgetType.CAROUSEL) {
                    listHorizontalMargin = view.widgetTheme.getHorizontalSpacing()
                }
            }
            view.recycler.setPadding(
                listHorizontalMargin,
                view.widgetTheme.getVerticalSpacing(),
                0,
                view.widgetTheme.getVerticalSpacing()
            )
            view.tvTitle.visibility =
                if (view.widgetTheme.isTitleVisible()) View.VISIBLE else View.GONE
            view.tvTitle.text = view.widgetTheme.title
            view.tvTitle.textSize = view.widgetTheme.titleFontSize.toFloat()
            view.tvTitle.contentDescription = "Stories title"
            view.tvTitle.setTextColor(view.widgetTheme.titleColor)
            view.widgetTheme.titleFont
            view.widgetTheme.titleFont?.let { view.tvTitle.typeface = Typeface.create(it, Typeface.NORMAL) }
            // LEFT and any other value fall through to START.
            view.tvTitle.gravity =
                when (view.widgetTheme.titleAlign) {
                    TitleAlign.CENTER -> Gravity.CENTER
                    TitleAlign.RIGHT -> Gravity.END or Gravity.CENTER_VERTICAL
                    else -> Gravity.START or Gravity.CENTER_VERTICAL
                }
            // Copies the current params, then sets the top margin to vertical spacing and the left
            // margin to horizontal spacing, with no right or bottom margin.
            val lp = LinearLayout.LayoutParams(view.tvTitle.layoutParams)
            lp.topMargin = view.widgetTheme.getVerticalSpacing()
            lp.leftMargin = view.widgetTheme.getHorizontalSpacing()
            lp.rightMargin = 0
            lp.bottomMargin = 0
            view.tvTitle.layoutParams = lp
            val headerBorderHeight = view.widgetTheme.getTitleDividerHeight()
            if (view.widgetTheme.isTitleVisible() && headerBorderHeight > 0) {
                view.vHeaderBorder.visibility = View.VISIBLE
                view.vHeaderBorder.setBackgroundColor(view.widgetTheme.highlightColor)
                val headerBorderParams = LinearLayout.LayoutParams(view.vHeaderBorder.layoutParams)
                headerBorderParams.height = headerBorderHeight
                headerBorderParams.topMargin = view.widgetTheme.getVerticalSpacing()
                view.vHeaderBorder.layoutParams = headerBorderParams
            } else {
                view.vHeaderBorder.visibility = View.GONE
            }
            view.tvErrorMsg.setTextColor(view.widgetTheme.errorMessageTextColor)
            view.tvErrorMsg.setTextColor(view.widgetTheme.errorMessageTextColor)
            view.widgetTheme.errorMessageTextFont
            view.widgetTheme.errorMessageTextFont?.let { view.tvErrorMsg.typeface = Typeface.create(it, Typeface.NORMAL) }
            // Tints the built-in indeterminate drawable only when no custom progress view has been
            // set.
            if (view.widgetTheme.override?.progressView == null) {
                view.progressBar.indeterminateDrawable.colorFilter = BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(
                        view.widgetTheme.widgetLoaderColor,
                        BlendModeCompat.SRC_ATOP
                    )
            }
            view.isLoading.set(false)
        }

        private fun updateWidgetSize(view: StoriesView, stories: List<Story>?) {
            view.setupWidgetSize(stories)
        }

        /**
         * On FAILED the list becomes INVISIBLE, so it keeps its space. The progress indicator is
         * visible only while LOADING.
         */
        private fun updateLoadingState(view: StoriesView, status: RequestStatus) {
            view.recycler.visibility =
                if (status !== RequestStatus.FAILED) View.VISIBLE else View.INVISIBLE
            val visibility = if (status === RequestStatus.LOADING) View.VISIBLE else View.GONE
            val progressView = view.widgetTheme.override?.progressView
            if (progressView != null) {
                progressView.visibility = visibility
            } else {
                view.progressBar.visibility = visibility
            }
        }

        /**
         * Any result that is neither Loading nor Failure counts as success. Null data passes the
         * cast, leaves the theme untouched and empties the adapter.
         */
        private fun applyResult(view: StoriesView, response: DataSourceResult) {
            if (response is DataSourceResult.Loading) {
                updateLoadingState(view, RequestStatus.LOADING)
            } else if (response is DataSourceResult.Failure) {
                updateLoadingState(view, RequestStatus.FAILED)
            } else {
                updateLoadingState(view, RequestStatus.SUCCESS)
                val cachedData = response.data as CachedWidgetData?
                val cachedHolder = cachedData?.holder
                val stories = cachedData?.stories
                // The configuration goes in before updateWidgetSize, which reads it. The height
                // switch to WRAP_CONTENT releases the provisional cached height set on attach.
                if (cachedHolder != null) {
                    view.widgetTheme.setConfiguration(cachedHolder.configuration)
                    view.widgetTheme.widget = cachedHolder.widget
                    view.widgetTheme.fonts = cachedHolder.fonts
                    // update the widget size based on the response
                    updateWidgetSize(view, stories)

                    if (view.widgetLayout === WidgetLayout.DYNAMIC
                        && view.useCachedHeightForInitialViewDisplaying
                    ) {
                        view.layoutParams.height =
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                    applyTheme(view)
                }
                val widgetId = cachedHolder?.widget?.id
                //filter stories
                val filteredStories = stories?.filter {
                    it.url != null
                }

                filteredStories.toString()
                //trim stories count
                val trimmedStories =
                    when (val storiesCount = view.widgetTheme.override?.storiesLimit ?: -1) {
                        -1 -> filteredStories
                        else -> {
                            if ((filteredStories?.size ?: 0) <= storiesCount) filteredStories else filteredStories?.subList(
                                0,
                                view.widgetTheme.override?.storiesLimit!!
                            )
                        }
                    }

                // The ids and allStories come from the unfiltered list, while stories holds only
                // the filtered and trimmed ones.
                val storyIds = stories?.map { it.entity.id }?.toLongArray() ?: LongArray(0)
                //update stories
                val adapter = view.storiesAdapter
                adapter.storyIds = storyIds
                adapter.stories.clear()
                adapter.allStories.clear()
                if (stories != null) {
                    adapter.allStories.addAll(stories)
                }
                if (trimmedStories != null) {
                    adapter.stories.addAll(trimmedStories)
                }
                adapter.notifyDataSetChanged()
                if (stories != null) {
                    // The repository is nullable and, when present, receives the unfiltered list.
                    CyteZoSdk.instance.templatesRepository?.setStories(stories)
                }
                // update ads if needed
                if (cachedHolder != null) {
                    // Each successful result may start another ads collection, using the loader
                    // from the latest loadStories call. Loading and Failure are ignored, and data
                    // that is not an AdEntity array leaves the ads unchanged.
                    val adConfig = cachedHolder.adsConfig
                    if (adConfig != null && adConfig.enabled && adConfig.provider != AdsConfigProvider.CUSTOM) {
                        view.storyRepository.loadAds(adConfig)
                            .flowWithLifecycle(view.lifecycle, Lifecycle.State.CREATED)
                            .distinctUntilChanged()
                            .flowOn(Dispatchers.IO)
                            .onEach { adsResponse ->
                                if (adsResponse !is DataSourceResult.Loading && adsResponse !is DataSourceResult.Failure) {
                                    val ads = adsResponse.data as? Array<AdEntity>

                                    if (ads != null) {
                                        view.storiesAdapter.setAds(ads)
                                    }
                                }
                            }
                            .launchIn(view.lifecycleScope)
                    }
                }

                // Measures the list at its current exact width with an unbounded height before the
                // scroll buttons are re-evaluated.
                view.recycler.measure(
                    View.MeasureSpec.makeMeasureSpec(view.recycler.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.UNSPECIFIED
                )
                view.recycler.measuredHeight
                view.updateScrollButtons()
            }
        }
    }
}
