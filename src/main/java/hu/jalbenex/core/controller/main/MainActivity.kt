/*
 * Runs the app's main screen. onCreate goes on only when a token response is stored; otherwise it
 * finishes and restarts the splash intent in a cleared task. With a token it publishes shortcuts,
 * logs analytics, inflates the layout and wires a connectivity observer. It then builds bottom
 * navigation from four navigation graphs, each held in its own nav host fragment. Tab changes go
 * through selectTab or selectTabWithArgs, which set the selected item and post a runnable.
 * View-model events start activities through launchers that are registered as fields, and boolean
 * flags such as loyaltyCardLaunching and skipNextStop are state shared with the handlers and
 * listeners.
 */
package hu.jalbenex.core.controller.main

import app.core.MenuItemController
import app.core.LifecycleBinder
import app.core.Refreshable
import app.core.CoreApplication
import app.core.FinishCallback
import app.core.FinishListenerRegistry
import app.core.ScreenController
import app.core.ToggleListener
import app.core.MainScreenContract
import app.di.ConnectivityLiveData
import app.di.RefreshStateLiveData
import clicks.DebouncedClickListener
import app.di.MaintenanceConfigManager
import util.mergeExtensionGraphs
import app.di.getTranslationByResId
import app.di.ShortcutPublisher
import app.di.ActivityHost
import app.main.DornenoCheckCoroutine
import app.main.MainState
import app.main.MainListener
import app.main.MainCallback
import app.main.InitState
import app.main.EmployeeBenefitsResultHandler
import app.main.YourCardMenuClickListener
import app.main.DispatchingLambda
import app.main.BooleanForwardLambda
import app.main.FallbackTabClickListener
import app.main.PendingAction
import app.main.NavigateRunnable
import app.main.DoubleNavigateRunnable
import app.main.MainLambda
import app.main.SelectedTabObserver
import app.main.PendingCallbackHandler
import app.main.ActivityResultHandler
import app.main.NavigationResultHandler
import app.main.MainBackPressCallback
import app.main.MainViewHolder
import mainscreen.MaintenanceListener
import mainscreen.UpdateListener
import mainscreen.UpdateResultListener
import mainscreen.UpdateCompleteListener
import app.main.ToggleLogClickListener
import app.main.LoggerClickListener
import mainscreen.MainMenuClickListener
import app.analytics2.HitBoxTracker
import app.analytics2.RootViewProvider
import app.ui.callbacks2.PresentationMarker
import app.ui.callbacks2.NavDestinationListener
import app.ui.callbacks2.BottomNavClosure
import app.ui.callbacks2.BottomNavBackStackListener
import bottomnav.BottomNavReselectListener
import facebook.FacebookManager
import fraud.FraudsterHelper
import javax.inject.Provider as InstanceProvider
import navsetup.BottomNavInitializer
import app.data.AppPreferences
import lifecycle.data.LiveDataOwner
import com.facebook.FacebookSdk
import transition.NoOpSharedElementCallback
import app.ext.getAppComponent
import app.ext.getContentView
import tracing.AppTracing
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.employee.EmployeeBenefitDialogActivity
import hu.jalbenex.core.controller.fraud.FraudWarningActivity
import hu.jalbenex.core.controller.dorneno.DornenoActivity
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.FraudLevel
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.common.CoreBottomNavigationView
import hu.jalbenex.core.ui.rewards.RewardsData
import hu.jalbenex.core.util.ShortcutConfiguration
import hu.jalbenex.core.util.analytics.event.MainMenuTapEvent
import mvi.BaseActivity
import mvi.UiEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import android.app.AlertDialog
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.Window
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Main Activity containing the bottom navigation bar and the FAB,
 * with the selected tab's content in the center container
 */
class MainActivity : BaseActivity<MainState, MainViewModel>(), MainScreenContract, LifecycleBinder, FinishListenerRegistry,
    MenuItemController, ScreenController, RootViewProvider, MainListener, MainCallback {
    /**
     * Assigned only on the token path of onCreate, so members that read it expect that path to
     * have run.
     */
    lateinit var vb: MainViewHolder
    lateinit var persistentDataSource: AppPreferences
    lateinit var raltevexHelper: FraudsterHelper
    lateinit var splashIntent: Intent
    lateinit var loyaltyCardIntent: InstanceProvider<Intent>
    lateinit var bottomNavInitializer: BottomNavInitializer
    lateinit var internetAvailableLiveData: ConnectivityLiveData
    lateinit var tokenRefreshStateLiveData: RefreshStateLiveData
    /**
     * Created in onCreate around the progress view and stays null until then.
     */
    var refreshController: app.main.TokenRefreshIndicator? = null
    lateinit var maintenanceConfigManager: MaintenanceConfigManager
    lateinit var shortcutHelper: ShortcutPublisher
    lateinit var analyticsManager: HitBoxTracker
    lateinit var facebookManager: FacebookManager
    lateinit var liveDataOwner: LiveDataOwner
    var navControllerLiveData: MutableLiveData<NavController>? = null
    /**
     * The lambda reads navControllerLiveData each time it is called, so it returns null until
     * setupBottomNavigation stores the live data and its controller.
     */
    val flowManager = FlowManager { navControllerLiveData?.value }
    var currentActivityClass: Class<*>? = null
    /**
     * Set instead of showing the no-internet alert when the connection drops while the loyalty
     * card is being launched.
     */
    var internetDialogPending: Boolean = false
    var loyaltyCardLaunching: Boolean = false
    var pendingAction: PendingAction? = null
    var handlingResult = false
    var checkInternetOnResume = false
    var exitPending = false
    var isEmployeeResultPending = false
    var employeeBenefitsShown = false
    var isOpenedFromWidget = false
    var dashboardRefresher: hu.jalbenex.core.ui.dashboard.DashboardFragment? = null
    /**
     * Read and cleared at the start of onStop, so setting it skips the background work of exactly
     * one onStop.
     */
    var skipNextStop: Boolean = false
    /**
     * Built in onCreate after the connectivity observer is registered. This order works because
     * LiveData only dispatches to an owner that is at least started.
     */
    lateinit var internetUnavailableAlert: AlertDialog
    var pendingTabSelection: Boolean = false
    /**
     * Maps each graph id to its nav host fragment tag. It is stored at the end of
     * setupBottomNavigation.
     */
    var fragmentTags: SparseArray<String>? = null

    /**
     * Held weakly so that this activity does not keep the listener alive. A later registration
     * replaces the earlier one.
     */
    var finishCallbackRef: WeakReference<FinishCallback>? = null
    var scrollToTopRef: WeakReference<Refreshable>? = null
    /**
     * Passed to every controller's NavDestinationListener and observed through MainLambda once
     * navigation is set up.
     */
    val destinationMap = MutableLiveData<HashMap<Int, String>>()
    var activityHost: ActivityHost? = null

    /**
     * Result launchers must be registered before the activity is created, which field initializers
     * satisfy. Each handler receives this activity.
     */
    val callbackLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PendingCallbackHandler(this))
    val loyaltyCardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))
    val dornenoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NavigationResultHandler(this))
    val employeeBenefitsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EmployeeBenefitsResultHandler(this))

    /**
     * Selects the first tab at once. Posting defers the second navigation until the view's queue
     * runs, after the selection change made here has been processed.
     */
    override fun selectTabWithArgs(tab1Selected: Int, tab2ReSelected: Int, args1: Bundle?, args2: Bundle?) {
        vb.bottomNavigation.selectedItemId = tab1Selected
        vb.bottomNavigation.post(DoubleNavigateRunnable(this, tab1Selected, tab2ReSelected, args1, args2))
    }

    /**
     * The runnable posted here does the navigation with args and the back-stack flag after the tab
     * switch has taken effect.
     */
    override fun selectTab(tab: Int, clearBackStack: Boolean, args: Bundle?) {
        vb.bottomNavigation.selectedItemId = tab
        vb.bottomNavigation.post(NavigateRunnable(this, tab, clearBackStack, args))
    }

    /**
     * Keeps only the most recent callback. Registering again drops the previous one.
     */
    override fun addFinishCallback(couponShownListener: FinishCallback) {
        finishCallbackRef = WeakReference(couponShownListener)
    }

    override fun registerRefreshable(scrollToTopListener: Refreshable) {
        scrollToTopRef = WeakReference(scrollToTopListener)
    }

    /**
     * Scrolls the registered screen to the top only when the reselection was not handled
     * elsewhere. Nothing happens if the screen has been collected or cleared.
     */
    override fun onItemReselected(handled: Boolean) {
        if (!handled) {
            scrollToTopRef?.get()?.scrollToTop()
        }
    }

    override fun getRootView(): View {
        return vb.overlay
    }

    /**
     * Wraps the toggle listener so it receives each connectivity boolean for as long as the given
     * owner is active.
     */
    override fun observe(lifeCycleOwner: LifecycleOwner, networkChangeListener: ToggleListener) {
        internetAvailableLiveData.observe(lifeCycleOwner, FunctionObserver(BooleanForwardLambda(networkChangeListener)))
    }

    /**
     * Injection runs before super.onCreate so injected fields exist for the base class.
     * requestFeature must also come before any content is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.getAppComponent().inject(this)
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setExitSharedElementCallback(NoOpSharedElementCallback())
        window.setSharedElementsUseOverlay(false)

        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, MainBackPressCallback(this))
        val data = viewModel.persistentDataSource
        // A null token response sends control to the else branch, which finishes and restarts
        // splash.
        if (data.tokenResponse != null) {

            val mobilePaymentsAllowed = resources.getBoolean(R.bool.mobile_payment_visible)
            // Example: if the resource flag is true and the stored customer has paymentEnabled
            // true, the payment shortcut is published. If either is false or the customer is null,
            // only the loyalty card shortcut is published.
            val paymentShortcutNeeded = mobilePaymentsAllowed && persistentDataSource.customer?.paymentEnabled == true
            if (paymentShortcutNeeded) {
                shortcutHelper.publish(ShortcutConfiguration.MOBILE_PAYMENT)
            }
            shortcutHelper.publish(ShortcutConfiguration.SHOW_LOYALTY_CARD)

            val customerData = persistentDataSource.customer
            val userId = persistentDataSource.secureStorage.getUserId()
            analyticsManager.setUserProperties(customerData, userId)
            // Turns the stored tier name into TierLevel by name. A null tier logs null, and a name
            // with no matching constant makes valueOf throw.
            val loyaltyTier = persistentDataSource.loyaltyData?.tier?.currentTier?.let { TierLevel.valueOf(it) }
            analyticsManager.logTier(loyaltyTier)

            val inflatedView = layoutInflater.inflate(R.layout.main_activity, this.getContentView(), false)
            setContentView(inflatedView)

            vb = MainViewHolder(inflatedView)
            refreshController = app.main.TokenRefreshIndicator(vb.progressView)
            activityHost = ActivityHost(vb.container)

            val shortcutAction = intent.action
            // A launch from the loyalty card shortcut opens the card straight away, while the rest
            // of setup continues below.
            if (shortcutAction == "SHORTCUT_ACTION_SHOW_LOYALTY_CARD") {
                openLoyaltyCard()
            }

            // Replaces the injected instance with one built on this activity before any observer
            // is attached.
            internetAvailableLiveData = ConnectivityLiveData(this)

            bottomNavInitializer.initialize(vb.container)

            // Only on a fresh start. When there is saved state, onRestoreInstanceState performs
            // the setup instead.
            if (savedInstanceState == null) {
                AppTracing.instance.mark("setupBottomNavigationBar called in onCreate")
                setupBottomNavigation();
            }

            // The third item of the bottom bar's menu view is made non-clickable. The FAB below
            // gets its own click handling.
            val item4 = (vb.bottomNavigation.getChildAt(0) as BottomNavigationMenuView).getChildAt(2) as BottomNavigationItemView
            item4.isClickable = false

            // Taps that arrive within 600 ms of each other are debounced before the loyalty card
            // click runs.
            vb.fab.setOnClickListener(DebouncedClickListener({ YourCardMenuClickListener(this)() }, 600L))

            observe(this, object : ToggleListener {
                override fun onToggled(isConnected: Boolean) {
                    // Runs only once a current screen class is known. Example: losing the
                    // connection on a screen whose class implements PresentationMarker shows no
                    // alert. On any other screen the alert is shown, or deferred through
                    // internetDialogPending while the loyalty card is launching.
                    currentActivityClass?.apply {
                        val isImportant = PresentationMarker::class.java.isAssignableFrom(this)
                        if (!isConnected && !isImportant) {
                            if (loyaltyCardLaunching) {
                                internetDialogPending = true
                            } else {
                                internetUnavailableAlert.show()
                            }
                        }
                    }

                    if (isConnected) {
                        internetUnavailableAlert.dismiss()
                    }

                    // The menu items at indices 1 and 4 stay enabled only while the device is
                    // connected.
                    listOf(1, 4).forEach { index ->
                        vb.bottomNavigation.menu.getItem(index).isEnabled = isConnected
                    }
                    activityHost?.updateEnabled(isConnected, false)
                }
            })
            internetUnavailableAlert = AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getTranslationByResId(R.string.apptap_no_internet_title, this, false))
                .setMessage(getTranslationByResId(R.string.apptap_no_internet_subtitle, this, false))
                .setPositiveButton(getTranslationByResId(R.string.apptap_no_internet_return_button, this, false), FallbackTabClickListener(this))
                .create()

            // Routes token refresh states to this activity through a lambda tagged 0.
            tokenRefreshStateLiveData.observe(this, FunctionObserver(DispatchingLambda(0, this)))

            // Success goes to UpdateListener. A failure goes through UpdateResultListener, which
            // wraps a completion listener bound to this activity.
            val updateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfoTask = updateManager.appUpdateInfo

            appUpdateInfoTask.addOnSuccessListener(UpdateListener())
            appUpdateInfoTask.addOnFailureListener(UpdateResultListener(UpdateCompleteListener(this)))

            // Automatic app event logging and advertiser ID collection are enabled only when the
            // facebook_enabled resource is true.
            if (facebookManager.context.resources.getBoolean(R.bool.facebook_enabled)) {
                FacebookSdk.setAutoLogAppEventsEnabled(true)
                FacebookSdk.setAdvertiserIDCollectionEnabled(true)
            }

            // Sets both debug banners from the stored toggles.
            updateBanner()
            updateSecondaryBanner()
        } else {
            // The three flags start splash as the root of a fresh task, so this finished activity
            // is not returned to.
            finish()
            val i = splashIntent
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i)
        }
    }

    /**
     * Drops the weak references so that no callback is reached after destruction.
     */
    override fun onDestroy() {
        finishCallbackRef = null
        scrollToTopRef = null
        super.onDestroy()
    }

    override fun obtainViewModel(): MainViewModel {
        // Throws when the application is not a CoreApplication or has no injector, instead of
        // creating the view model with a default factory.
        val factory = (applicationContext as? CoreApplication)?.injector?.viewModelFactory
            ?: throw IllegalStateException("${BaseActivity::class.simpleName} should not be used without an Application that inherits from CoreApplication")
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[MainViewModel::class.java]
    }

    override fun renderViewState(viewState: MainState) {
        // Only InitState changes the view. It tints the FAB with the state's color, and only when
        // loyalty_enabled is true.
        when (val state = viewState as MainState) {
            is InitState -> {
                if (resources.getBoolean(R.bool.loyalty_enabled)) {
                    val fabColor = ContextCompat.getColor(this, state.loyaltyButtonColor)
                    vb.fab.setColorFilter(fabColor, PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    /**
     * Consent lists start the consent activity, StopEvent notifies the finish callback,
     * RefreshEvent shows employee benefits, and maintenance updates go to the host. Any other
     * event is ignored.
     */
    override fun handleEvent(event: UiEvent) {
        when {
            event is MainViewModel.StartDornenoEvent -> launchDorneno(event.dornenoList)
            // Compared by equality, since StopEvent is matched as a single value and not as a
            // type.
            event == MainViewModel.StopEvent -> finishCallbackRef?.get()?.onFinished()
            event is MainViewModel.RefreshEvent -> showEmployeeBenefits()
            event is MainViewModel.UpdateMaintenanceBarEvent -> {
                activityHost?.selectItem(event.isOngoingMaintenance, false)
            }
        }
    }

    /**
     * Rebuilds bottom navigation after restoring, which covers the case that onCreate skipped
     * because saved state existed.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        AppTracing.instance.mark("setupBottomNavigationBar called in onRestoreInstanceState")
        setupBottomNavigation();
    }

    override fun onStart() {
        super.onStart()
        viewModel.applyTierColor()
        // Runs the consent check coroutine through the view model's exclusive launch.
        viewModel.launchExclusive { DornenoCheckCoroutine(viewModel)() }
        // Registers a maintenance listener each time the activity starts, passing true.
        maintenanceConfigManager.addListener(MaintenanceListener(this), true)
    }

    /**
     * Example: with skipNextStop true, this stop cancels nothing and clears the flag, so the next
     * stop does the full work.
     */
    override fun onStop() {
        val skip = skipNextStop
        skipNextStop = false
        if (!skip) {
            viewModel.maintenanceJob?.cancel()
            val dataSource = viewModel.persistentDataSource
            dataSource.invalidateLoyaltyOfflineData()
            val sharedPreferences = dataSource.secureStorage.getPreferences()
            // Writes the went-to-background flag with commit = true, which saves it synchronously
            // before the activity stops.
            sharedPreferences.edit(commit = true) { putBoolean("KEY_APP_WENT_BACKGROUND", true) }
        }
        super.onStop()
    }

    /**
     * Delegates Up to the current tab's controller. It returns false when navigation is not set up
     * yet.
     */
    override fun onSupportNavigateUp(): Boolean {
        navControllerLiveData?.value?.also {
            return it.navigateUp()
        }
        return false
    }

    /**
     * Flips the stored theme selector toggle and refreshes its banner to match.
     */
    override fun onChange() {
        val dataSource = persistentDataSource
        dataSource.isThemeSelectorShortcutEnabled = !dataSource.isThemeSelectorShortcutEnabled
        updateBanner()
    }

    /**
     * Flips the stored console toggle and refreshes the log banner to match.
     */
    override fun onComplete() {
        val dataSource = persistentDataSource
        dataSource.isConsoleToggleEnabled = !dataSource.isConsoleToggleEnabled
        updateSecondaryBanner()
    }

    /**
     * If the layout has no log toggle banner, nothing is done, including wiring the debug panel
     * listener.
     */
    fun updateSecondaryBanner() {
        findViewById<View>(R.id.log_toggle_banner)?.also { logToggleView ->
            logToggleView.visibility = if (persistentDataSource.isConsoleToggleEnabled) View.VISIBLE else View.GONE
            logToggleView.setOnClickListener(ToggleLogClickListener(this))
            val debugPanel = findViewById<View>(R.id.debug_panel)
            debugPanel?.setOnClickListener(LoggerClickListener(this))
        }
    }

    /**
     * The banner is visible only while the theme selector toggle is stored as enabled. If the view
     * is absent, nothing happens.
     */
    fun updateBanner() {
        findViewById<View>(R.id.debug_toggle_banner)?.also { themeToggleView ->
            themeToggleView.visibility = if (persistentDataSource.isThemeSelectorShortcutEnabled) View.VISIBLE else View.GONE
            themeToggleView.setOnClickListener(MainMenuClickListener())
        }
    }

    /**
     * Opens the rewards tab on the coupons destination and clears its back stack.
     */
    fun selectRewardsTab() {
        val rewardsArgs = RewardsData(startDestination = "START_DESTINATION_COUPONS")
        val bundle = Bundle()
        // The data is stored as Parcelable or Serializable, whichever RewardsData implements. If
        // it implements neither, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java)) {
            bundle.putParcelable("rewardsData", rewardsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
            bundle.putSerializable("rewardsData", rewardsArgs as Serializable)
        }
        selectTab(R.id.rewardsFragment, true, bundle)
    }

    /**
     * Shows or hides the view group held by the view holder.
     */
    override fun setGroupVisible(visible: Boolean) {
        vb.group.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setupBottomNavigation() {
        // The list position gives each graph's fragment tag, for example "bottomNavigation#2" for
        // main_nav_graph2.
        val navGraphIds = listOf(
            R.navigation.main_nav_graph,
            R.navigation.main_nav_graph3,
            R.navigation.main_nav_graph2,
            R.navigation.main_nav_graph1
        )
        val bottomNav = vb.bottomNavigation
        val context = this
        val contextPackage = context.packageName
        val fm = context.getSupportFragmentManager()
        val intent = context.getIntent()
        val mutableLiveData = destinationMap


        // Set up each nav host fragment
        val tagToNavHostFragmentLiveData = MutableLiveData<NavController>()
        val navTags = SparseArray<String>()
        // Receives the graph id of the graph at index 0, which marks the first tab for the
        // listeners.
        val startDestId = AtomicReference<Int?>(0)
        // Extension graph names from resources are merged into every graph below.
        val extensionGraphFiles = bottomNav.resources.getStringArray(
            R.array.BottomNavigation_extensionNavigationGraphs
        )
        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag: String = "bottomNavigation#$index"
            // The graph is set right after from the merged extension graphs
            val navHostFragment = CoreBottomNavigationView.findOrAddNavHostFragment(fm, fragmentTag, 0)
            val graph = mergeExtensionGraphs(
                navHostFragment = navHostFragment,
                resources = bottomNav.resources,
                appPackageName = contextPackage,
                navGraphId = navGraphId,
                extensionGraphFiles = extensionGraphFiles
            )
            navHostFragment.navController.setGraph(graph, null)
            // The graph's own id is used as the key. The bottom bar's item ids must equal these
            // ids for selection and tag lookup to match.
            val startDestinationId = navHostFragment.navController.graph.id
            val navigationControllerImpl = navHostFragment.navController
            navigationControllerImpl.addOnDestinationChangedListener(NavDestinationListener(mutableLiveData, startDestinationId))

            if (index == 0) {
                startDestId.set(startDestinationId)
            }

            // Save the tags for the selection listeners
            navTags.put(startDestinationId, fragmentTag)

            // Attach or detach nav host fragment depending on whether it's the selected item.
            if (bottomNav.selectedItemId == startDestinationId) {
                tagToNavHostFragmentLiveData.value = navHostFragment.navController
                AppTracing.instance.mark("attach")

                // Only the first graph's fragment becomes the primary navigation fragment, and
                // only when it is the one selected.
                val firstFragmentGreedyPriority = index == 0
                val transaction = fm.beginTransaction()
                transaction.attach(navHostFragment)
                if (firstFragmentGreedyPriority) {
                    transaction.setPrimaryNavigationFragment(navHostFragment)
                }
                // commitNow applies the change synchronously, so the attach and detach states are
                // settled before the listeners below are installed.
                transaction.commitNow()
            } else {
                AppTracing.instance.mark("detach")
                val transaction = fm.beginTransaction()
                transaction.detach(navHostFragment)
                transaction.commitNow()
            }
        }

        // Now connect selecting an item with swapping Fragments
        val selectedItemTag = AtomicReference<String?>()
        // Both values are AtomicReferences shared with the selection closure and the back stack
        // listener, so an update from one is seen by the others.
        selectedItemTag.set(navTags.get(bottomNav.selectedItemId))
        // Falls back to key 0 when no start id was recorded.
        val firstFragmentTag = navTags.get(startDestId.get() ?: 0)
        val isOnFirstFragment = AtomicReference<Boolean?>()
        isOnFirstFragment.set(selectedItemTag.get() == firstFragmentTag)

        // Swaps nav host fragments on item selection and publishes the newly selected tab's
        // controller through the shared live data.
        val onNavDestinationSelected = BottomNavClosure(
            main = this,
            bottomNav = bottomNav,
            fm = fm,
            navTags = navTags,
            selectedItemTag = selectedItemTag,
            firstFragmentTag = firstFragmentTag,
            isOnFirstFragment = isOnFirstFragment,
            tagToNavHostFragmentLiveData = tagToNavHostFragmentLiveData)
        bottomNav.setOnItemSelectedListener(onNavDestinationSelected)

        // Handle reselection of the current item
        bottomNav.setOnItemReselectedListener(BottomNavReselectListener(this, bottomNav, navTags, fm, this))

        // Handle deep link
        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = "bottomNavigation#$index"
            val navHostFragment = CoreBottomNavigationView.findOrAddNavHostFragment(fm, fragmentTag, navGraphId)
            if (navHostFragment.navController.handleDeepLink(intent)
                && bottomNav.selectedItemId != navHostFragment.navController.graph.id
            ) {
                bottomNav.selectedItemId = navHostFragment.navController.graph.id
            }
        }

        // Listen for back stack changes
        val backStackListener = BottomNavBackStackListener(isOnFirstFragment, bottomNav, fm, firstFragmentTag, startDestId, tagToNavHostFragmentLiveData)
        fm.addOnBackStackChangedListener(backStackListener)

        // Exposes the controller live data used by flowManager and onSupportNavigateUp, and the
        // tag map.
        navControllerLiveData = tagToNavHostFragmentLiveData
        fragmentTags = navTags

        // Observers are added each time setup runs, which happens in both onCreate and
        // onRestoreInstanceState paths.
        destinationMap.observe(this, FunctionObserver(MainLambda(this, 0)))
        navControllerLiveData?.observe(this, FunctionObserver(SelectedTabObserver(this)))
    }

    /**
     * Logs a tap event only when an item becomes checked. Ids outside the four listed return
     * without logging.
     */
    override fun setMenuItemChecked(item: MenuItem, checked: Boolean) {
        if (checked) {
            val menuName = when(item.itemId) {
                R.id.profileFragment -> MainMenuTapEvent.MenuName.profile
                R.id.rewardsFragment -> MainMenuTapEvent.MenuName.rewards
                R.id.stationsFragment -> MainMenuTapEvent.MenuName.stations
                R.id.homeFragment -> MainMenuTapEvent.MenuName.home_button
                else -> return
            }
            analyticsManager.logEvent(MainMenuTapEvent(menuName))
        }
    }

    /**
     * With a Yellow fraud level the request is stored in pendingAction and the warning activity is
     * shown through callbackLauncher. Any other level launches the card directly.
     */
    fun openLoyaltyCard(messageId: Int? = null, args: Bundle? = null) {
        val fraudResponse = raltevexHelper.level
        if (fraudResponse == FraudLevel.Yellow) {
            pendingAction = PendingAction(this, messageId, args)
            Intent(this, FraudWarningActivity::class.java)
                .also { intent -> callbackLauncher.launch(intent) }
        } else {
            launchLoyaltyCard(messageId, args)
        }
    }

    /** Shows a short confirmation over the current screen, e.g. after a plastic card was linked. */
    fun showMessage(messageId: Int?) {
        if (messageId == null) return
        android.widget.Toast.makeText(this, getTranslationByResId(messageId, this, false), android.widget.Toast.LENGTH_LONG).show()
    }

    /**
     * Marks the launch as in progress so that connectivity loss defers the alert. A new intent is
     * taken from the provider on each call, with the message id and any args added as extras.
     */
    fun launchLoyaltyCard(messageId: Int?, args: Bundle?) {
        loyaltyCardLaunching = true
        loyaltyCardIntent.get().apply {
            putExtra("extra_success_toast_message", messageId)
            args?.also { putExtras(it) }
        }.also(loyaltyCardLauncher::launch)
    }

    /**
     * The consent types are passed as an array extra, and the result goes to
     * NavigationResultHandler.
     */
    private fun launchDorneno(
        dornenoList: List<ConsentType>
    ) {
        val intent = Intent(this, DornenoActivity::class.java)
        intent.putExtra("DORNENO_LIST_KEY", dornenoList.toTypedArray())
        dornenoLauncher.launch(intent)
    }

    /**
     * Shown at most once per activity instance, since the flag is never reset here.
     */
    private fun showEmployeeBenefits() {
        if (!employeeBenefitsShown) {
            employeeBenefitsShown = true
            Intent(this, EmployeeBenefitDialogActivity::class.java)
                .also { employeeBenefitsLauncher.launch(it) }
        }
    }
}
