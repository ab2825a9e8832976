package app.core

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.core.view.isVisible
import org.junit.Assert.assertTrue
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import backend.BackendServer
import config.RemoteConfig
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexCodeRenderType
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexCodeType
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexResponse
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexStatus
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity
import hu.jalbenex.core.data.network.model.auth.IdpType
import hu.jalbenex.core.data.network.model.auth.TokenResponse
import org.robolectric.shadows.ShadowNetworkCapabilities
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.controller.splash.SplashActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import androidx.viewpager2.widget.ViewPager2
import hu.jalbenex.core.databinding.FragmentDashboardBinding
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogFragment
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressFragment
import java.time.Duration

/** Runs the main looper while the app's background calls answer. */
fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

/** The quit dialog's button that confirms it, and what the quit calls. */
fun NavHostFragment.confirmQuit() {
    childFragmentManager.fragments.filterIsInstance<QuitFuelingDialogFragment>().single().binding.button.performClick()
    Thread.sleep(500)
    settle()
}

/** Gives the customer the partner offers feature and consent, and the server one partner offer ("P-1", "Cinema") with a unique code shown as [renderType]. */
fun BackendServer.addPartnerOffer(customer: BackendServer.Customer, renderType: GarnoDexCodeRenderType = GarnoDexCodeRenderType.QR, partnerSiteUrl: String? = null) {
    customer.features.add(Feature.PARTNER_OFFERS)
    customer.consents["GDPRThirdPartyAdvertisingConsent"] = true
    partnerOffers.add(
        GarnoDexResponse("P-1", "Cinema", "Two for one", "Two tickets for one", null, null, null, GarnoDexCodeType.UNIQUE,
            renderType, null, GarnoDexStatus.ACTIVE, null, null, null, partnerSiteUrl, null, null),
    )
}

/** Answers the system's permission dialog as Android hands its answer back, which also ends the request; returns that request. */
fun Activity.answerPermissionRequest(granted: Boolean) = shadowOf(this).lastRequestedPermission.also { request ->
    val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { if (granted) 0 else -1 })
    Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.javaPrimitiveType, Intent::class.java)
        .apply { isAccessible = true }.invoke(this, request.requestCode, answer)
    settle()
}

/** Types a PIN on the keypad of this screen: [steps] taps on one digit key, then waits for the server's answer. */
fun View.typePin(digit: Int, steps: Int) {
    repeat(steps) { findViewById<View>(digit).performClick() }
    Thread.sleep(500)
    settle()
}

/** On the billing address form: picks the country from the server's list, fills in the address and saves it. */
fun saveAddress(host: NavHostFragment, street: String) {
    val form = host.screen.requireView()
    val country = form.findViewById<CoreEditText>(R.id.autocompleteField).apply { setText("hungary") }
    form.findViewById<RecyclerView>(R.id.autocompleteRecyclerView).run {
        assertTrue(isVisible) // the countries found are suggested
        measure(0, 0); layout(0, 0, 1000, 1000); getChildAt(0).performClick()
        assertTrue(!isVisible && country.text == "country_hungary") // the one picked stands in the field
    }
    mapOf(R.id.street to street, R.id.houseNumber to "12", R.id.postalCode to "1011", R.id.city to "Budapest")
        .forEach { (id, text) -> form.findViewById<CoreEditText>(id).setText(text) }
    form.findViewById<View>(R.id.saveButton).performClick()
    settle()
}

/** The billing address list's rows, laid out. */
val NavHostFragment.addressRows get() = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1000, 5000) }.children

/** On the billing address list: the address named [name] picked (without one, the one chosen stays), and the list's button. */
fun NavHostFragment.chooseBillingAddress(name: String?) {
    if (name != null) addressRows.first { it.findViewById<TextView>(R.id.title)?.text == name }.findViewById<View>(R.id.addressInnerLl).performClick()
    (screen as SelectBillingAddressFragment).binding.button.performClick()
    settle()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)) // the result reaches the screen that opened the list a moment later
}

/** From the pre-setup page: its button, then the PIN typed with [digit], and confirmed with [confirmDigit]. */
fun createPin(host: NavHostFragment, digit: Int, confirmDigit: Int = digit) {
    host.screen.requireView().findViewById<View>(R.id.button).performClick()
    settle()
    val keypad = host.screen.requireView()
    keypad.typePin(digit, keypad.resources.getInteger(R.integer.pin_entry_code_steps))
    keypad.typePin(confirmDigit, keypad.resources.getInteger(R.integer.pin_entry_code_steps))
}

/** Starts the app from the launcher as a returning visitor who is signed out: the sign-in pages' host, on the login page. */
fun launchSignedOut(): Pair<OnboardingActivity, NavHostFragment> {
    (RuntimeEnvironment.getApplication() as CoreApplication).persistentDataSource.firstStart = false
    val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
    settle()
    val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    settle()
    return onboarding to onboarding.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
}

/** The device is on a network that reaches the server. */
fun connectToValidatedNetwork() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val validated = ShadowNetworkCapabilities.newInstance()
    shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
}

/** For each test: the stand-in back end running with [customer], on a network that reaches it; stopped after. */
class BackendRule(val customer: BackendServer.Customer) : ExternalResource() {
    val server = BackendServer()

    override fun before() {
        server.start()
        server.customers.add(customer)
        connectToValidatedNetwork()
    }

    override fun after() = server.stop()
}

/** The host of the main screen's tab whose navigation graph has this id. */
fun FragmentActivity.tabHost(graph: Int): NavHostFragment =
    supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first { it.navController.graph.id == graph }

/** Starts the app from the launcher with the [customer]'s tokens stored: the main screen. */
fun launchSignedIn(customer: BackendServer.Customer, intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity {
    val app = RuntimeEnvironment.getApplication() as CoreApplication
    app.persistentDataSource.tokenResponse = TokenResponse(customer.accessToken, IdpType.NATIVE, customer.refreshToken)
    app.persistentDataSource.customerIsVerified = true
    val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    settle()
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    settle()
    // A signed-in app holds its customer, which main fetches in the background
    var waits = 0
    while (app.persistentDataSource.customer == null && waits++ < 60) settle()
    return main
}

/** The loyalty card that this screen started, built from its intent; with that intent. */
fun Activity.startedLoyaltyCard(): Pair<Intent, LoyaltyCardActivity> {
    val opened = shadowOf(this).nextStartedActivity
    val card = Robolectric.buildActivity(LoyaltyCardActivity::class.java, opened).setup().get()
    settle()
    return opened to card
}

/** Taps the card's carousel row [row] and hands the card's result back to this screen, which [opened] it. */
fun Activity.tapOnLoyaltyCard(opened: Intent, card: LoyaltyCardActivity, row: Int) {
    card.vb.couponsRecyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    shadowOf(this).receiveResult(opened, shadowOf(card).resultCode, shadowOf(card).resultIntent)
    settle()
}

/** The page the host shows. */
val NavHostFragment.screen: Fragment get() = childFragmentManager.primaryNavigationFragment!!

/** The home tab's host once the pay-at-the-pump onboarding, which the dashboard's menu (a long tap on the logo) opens, is paged through. */
fun finishPapOnboarding(customer: BackendServer.Customer): NavHostFragment {
    val host = launchSignedIn(customer).tabHost(R.id.homeFragment)
    ((host.screen as DashboardFragment).binding as FragmentDashboardBinding).dashboardLogo.performLongClick()
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4)
    settle()
    repeat(host.screen.requireView().findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount) {
        host.screen.requireView().findViewById<View>(R.id.nextButton).performClick()
    }
    Thread.sleep(500)
    settle()
    return host
}

/** The profile tab, signed in as the [customer]. */
fun openProfile(customer: BackendServer.Customer): NavHostFragment {
    val main = launchSignedIn(customer)
    main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.profileFragment
    settle()
    return main.tabHost(R.id.profileFragment)
}

/** Opens the profile tab signed in and taps the menu row with the given title. */
fun openFromProfile(customer: BackendServer.Customer, title: Int): NavHostFragment = openProfile(customer).also { it.tapRow(title) }

/** Opens the details of the customer's latest activity from the profile's recent activity list. */
fun openLatestActivity(customer: BackendServer.Customer): NavHostFragment =
    openFromProfile(customer, R.string.profile_recent_activity_label).also { it.openFirstActivity() }

/** Opens the details of the first activity that the recent activity page shows. */
fun NavHostFragment.openFirstActivity() {
    screen.requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.separator).performClick()
    Thread.sleep(500)
    settle()
}

/** Taps the profile menu's row with the given title. */
fun NavHostFragment.tapRow(title: Int) {
    findRow { it.findViewById<TextView>(R.id.title)?.text?.toString() == requireContext().getString(title) }.performClick()
    settle()
}

/** The profile menu's row that matches, scrolling the menu down to it. */
fun NavHostFragment.findRow(matches: (View) -> Boolean): View {
    val menu = screen.requireView().findViewById<RecyclerView>(R.id.profileDynamicPart)
    fun row() = (0 until menu.childCount).map { menu.getChildAt(it) }.firstOrNull(matches)
    while (row() == null && menu.canScrollVertically(1)) menu.scrollBy(0, menu.height / 2)
    return row()!!
}
/** The elements of the Compose screens under this view, merged as the user sees them (a button with its texts). */
private fun View.composeNodes(): List<SemanticsNode> = when (this) {
    is ViewRootForTest -> generateSequence(listOf(semanticsOwner.rootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    is ViewGroup -> children.flatMap { it.composeNodes() }.toList()
    else -> emptyList()
}

/** The texts that the Compose screens under this view show, with their styles. */
fun View.composeStyledTexts(): List<AnnotatedString> = composeNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }

/** The texts that the Compose screens under this view show. */
fun View.composeTexts(): List<String> = composeStyledTexts().map { it.text }

/** Taps the link in this text, or the one on its [part]; the activity it started, if any. */
fun TextView.tapLinkIntent(part: String? = null): Intent? {
    val spanned = text as android.text.Spanned
    spanned.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).single { part == null || spanned.getSpanStart(it) == text.indexOf(part) }.onClick(this)
    settle()
    return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

/** Taps the link in this text, or the one on its [part]; the address of the page it opened (the started `LinkHandlerActivity`'s link), if any. */
fun TextView.tapLink(part: String? = null): String? = tapLinkIntent(part)?.getStringExtra("link")

/** Taps the Compose element that shows [text]. */
fun View.clickComposeText(text: String) {
    val node = composeNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in node.config }
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Runs [block] with the remote configuration's [flag] on, as Firebase's back end would set it; the stand-in keeps its
 *  values for the next tests, so the flag is taken off again afterwards. */
fun withRemoteFlag(flag: String, block: () -> Unit) {
    RemoteConfig.getInstance().setDefaults(mapOf(flag to true))
    try {
        RemoteConfig.getInstance().fetch()
        block()
    } finally {
        RemoteConfig.getInstance().setDefaults(emptyMap())
        RemoteConfig.getInstance().fetch()
    }
}
