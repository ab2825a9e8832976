/*
 * Walks a small phone's screen, 360 by 740 dp, through the first-start onboarding, the signed-out
 * login page and the signed-in tabs and profile pages, and collects every layout fault that each
 * window it reaches shows. layoutFaults walks a view tree recursively. It narrows the frame that a
 * child must fit in only at scrolling containers, and it decides whether a control is covered by
 * hit-testing from the window's root. tap sends a real down and up pair through the root view, so
 * the same hit testing that the checks assume decides what is pressed. Faults go into one list
 * that is asserted empty at the end, so a failing run reports all screens at once.
 */
package app.core

import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.controller.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** What is wrong with this window's controls and texts on the screen: each shown one that is 0 px, off the screen (or out of
 *  the list or scroller that holds it), covered where a touch lands, or a control with neither word nor image. */
private fun View.layoutFaults(): List<String> {
    val faults = mutableListOf<String>()
    // The root's own size is the first frame, the one that top-level views' on-screen bounds must
    // lie within.
    val screen = Rect(0, 0, width, height)
    // A view without a positive id gives just its class name, for example "ImageView"; with one,
    // "MaterialButton/saveButton". This avoids a resource lookup for views that have no id.
    fun name(v: View) = v.javaClass.simpleName + (if (v.id > 0) "/" + v.resources.getResourceEntryName(v.id) else "")
    // Builds the on-screen rectangle: a view at (20, 100) sized 80x40 gives Rect(20, 100, 100,
    // 140).
    fun bounds(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
    // These containers may hold children beyond their visible edge, so the frame check loosens
    // inside them.
    fun scrolls(v: View) = v is RecyclerView || v is ScrollView || v is NestedScrollView || v is HorizontalScrollView || v is ViewPager2
    // The clickable view on top at this point, as a touch finds it
    fun touched(v: View, x: Int, y: Int): View? {
        if (!v.isShown || !bounds(v).contains(x, y)) return null
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) touched(v.getChildAt(i), x, y)?.let { return it }
        return v.takeIf { it.isClickable }
    }
    fun check(v: View, frame: Rect) {
        // A hidden view and its whole subtree are skipped, so invisible pages add no faults.
        if (!v.isShown) return
        val text = (v as? TextView)?.text?.isNotBlank() == true
        // Only controls and views with non-blank text are judged; plain layout containers are only
        // descended into.
        if (v.isClickable || text) {
            val b = bounds(v)
            // For a control, this is the clickable view that a touch at its centre would reach;
            // for a plain text it is null.
            val top = if (v.isClickable) touched(this, b.centerX(), b.centerY()) else null
            // Only the first matching fault is reported per view, so a 0 px control isn't also
            // reported as lying outside or covered.
            when {
                v.width == 0 || v.height == 0 -> faults += "${name(v)} is ${v.width}x${v.height} px"
                !frame.contains(b) -> faults += "${name(v)} at $b lies outside $frame"
                // The control passes if walking up from the touched view reaches it, so a
                // clickable child inside a clickable row doesn't count as covering the row. If
                // nothing clickable is hit, top is null, the walk is empty and the fault names
                // null.
                v.isClickable && generateSequence(top) { it.parent as? View }.none { it === v } ->
                    faults += "${name(v)} is covered by ${top?.let(::name)}"
                // Input fields may be empty. A button that shows only a compound drawable or a
                // MaterialButton icon counts as having content.
                v.isClickable && v is TextView && v !is EditText && !text && v.compoundDrawables.all { it == null } && (v as? MaterialButton)?.icon == null -> faults += "${name(v)} has no word"
                // A missing drawable yields -1 and so fails the size test, but a background still
                // counts as an image.
                v.isClickable && v is ImageView && (v.drawable?.intrinsicWidth ?: -1) <= 0 && v.background == null -> faults += "${name(v)} has no image"
            }
        }
        if (v is ViewGroup) {
            // Inside a scroller, the frame keeps the scroller's left and right edges and leaves
            // top and bottom practically open. Halving the Int limits keeps the Rect's height from
            // overflowing. Other groups pass their own frame on unchanged.
            val inner = if (scrolls(v)) bounds(v).let { Rect(it.left, Int.MIN_VALUE / 2, it.right, Int.MAX_VALUE / 2) } else frame
            for (i in 0 until v.childCount) check(v.getChildAt(i), inner)
        }
    }
    check(this, screen)
    return faults
}

/** Touches the middle of [view] in its window, as a finger does, and lets the screen answer. */
private fun tap(view: View) {
    // Window coordinates match what the root view's dispatchTouchEvent expects.
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f; val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    // The up event follows 50 ms after the down, at the same point, so it is read as a tap and not
    // a long press or a drag.
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    settle()
}

/**
 * The qualifiers give a small phone screen, and native graphics makes layout measure text and
 * drawables as on a device.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class SmallPhoneWalkTest {
    /**
     * The rule starts the back end with this signed-up customer before each test and stops it
     * after.
     */
    @get:Rule val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs", points = 1250))
    private val faults = mutableListOf<String>()

    /** Looks at the window that shows [view]. */
    private fun see(screen: String, view: View) {
        // The whole window is checked, not just the passed subtree. Each fault is prefixed with
        // the screen's label.
        faults += view.rootView.layoutFaults().map { "$screen: $it" }
    }

    @Test
    fun eachScreenWithinThreeTouchesOfTheStartShowsItsControlsWhereATouchReachesThem() {
        // First start: the onboarding's pages, then its ways on
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        settle()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        settle()
        val host = onboarding.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val pager = host.screen.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // With three pages, pages 0, 1 and 2 are checked and the button is tapped after pages 0
        // and 1. The tap after the loop leaves the last page.
        repeat(pager.adapter!!.itemCount) { page ->
            see("onboarding page $page", pager)
            if (page < pager.adapter!!.itemCount - 1) tap(host.screen.requireView().findViewById(R.id.registerOrNextButton))
        }
        tap(host.screen.requireView().findViewById(R.id.registerOrNextButton))
        see("registration methods", host.screen.requireView())

        // A returning visitor, signed out: the login page and its ways on
        val (signedOut, login) = launchSignedOut()
        see("login", login.screen.requireView())
        // Each way on is tapped, checked and popped, so the next one starts from the login page
        // again.
        for (way in listOf(R.id.forgotPasswordButton, R.id.signUpButton, R.id.screenLink)) {
            tap(login.screen.requireView().findViewById(way))
            see("login, then ${signedOut.resources.getResourceEntryName(way)}", login.screen.requireView())
            login.navController.popBackStack()
            settle()
        }

        // Signed in: the home tab and its ways on, the other tabs, and the profile's pages
        val main = launchSignedIn(backend.customer)
        see("home", main.window.decorView)
        val home = main.tabHost(R.id.homeFragment)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        tap(main.findViewById(R.id.dashboard_inbox_button))
        see("home, then inbox", main.window.decorView)
        home.navController.popBackStack()
        settle()
        // After each way, every tab's host returns to its start page and the home tab is
        // reselected, so the next way starts on the dashboard.
        for (way in listOf(R.id.dashboard_primary_action_button, R.id.card_container)) {
            tap(main.findViewById(way))
            see("home, then ${main.resources.getResourceEntryName(way)}", main.window.decorView)
            main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().forEach { it.navController.popBackStack(it.navController.graph.startDestinationId, false) }
            tap(tabs.findViewById(R.id.homeFragment))
        }
        tap(main.findViewById(R.id.fab))
        // The started card activity has to be built from the main screen's intent before it can be
        // checked.
        val card = main.startedLoyaltyCard().second
        see("loyalty card", card.window.decorView)
        for (tab in listOf(R.id.stationsFragment, R.id.rewardsFragment, R.id.profileFragment)) {
            tap(tabs.findViewById(tab))
            see(main.resources.getResourceEntryName(tab), main.window.decorView)
        }
        tap(main.findViewById(R.id.rewardsFragment))
        // Child 0 of the tab layout is the strip that holds the tabs; its child 1 is the second
        // tab.
        tap((main.findViewById<ViewGroup>(R.id.tab_layout).getChildAt(0) as ViewGroup).getChildAt(1))
        see("rewards, then its second tab", main.window.decorView)
        tap(main.findViewById(R.id.stationsFragment))
        tap(main.findViewById(R.id.filter_hint))
        see("stations, then filter", main.window.decorView)
        main.tabHost(R.id.stationsFragment).navController.popBackStack()
        settle()
        tap(main.findViewById(R.id.profileFragment))
        val profile = main.tabHost(R.id.profileFragment)
        val menu = profile.screen.requireView().findViewById<RecyclerView>(R.id.profileDynamicPart)
        // A linked set keeps the first-seen order and drops the titles that reappear as rows are
        // scrolled back into view.
        val titles = linkedSetOf<String>()
        // Whether more lies below is read before scrolling, so the pass after the last possible
        // scroll still reads the bottom rows.
        do {
            (0 until menu.childCount).mapNotNullTo(titles) { menu.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
            val more = menu.canScrollVertically(1)
            menu.scrollBy(0, menu.height / 2)
        } while (more)
        // findRow only scrolls down, so the menu starts from the top for the taps.
        menu.scrollToPosition(0)
        settle()
        for (title in titles) {
            val row = profile.findRow { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }
            tap(row)
            // Rows that leave the profile page are checked and popped; rows that keep it showing
            // are only tapped.
            if (profile.screen.javaClass.simpleName != "ProfileFragment") {
                see("profile, then $title", main.window.decorView)
                profile.navController.popBackStack()
                settle()
            }
        }
        profile.screen.requireView().findViewById<RecyclerView>(R.id.profileDynamicPart).scrollToPosition(0)
        settle()
        tap(profile.screen.requireView().findViewById(R.id.profile_header_edit_text))
        see("profile, then edit", main.window.decorView)
        // Comparing with an empty list makes a failure print every fault found.
        assertEquals(emptyList<String>(), faults)
    }
}
