/*
 * Robolectric tests of the inbox screen reached through the dashboard's inbox button. After
 * sign-in, each test adds messages straight to the marketing SDK's inbox manager, opens the inbox
 * and checks the order of its rows, which messages are marked read and the intent a tap starts.
 */
package hu.jalbenex.core.ui.inbox

import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.core.BackendRule
import app.core.tabHost
import app.core.launchSignedIn
import app.core.screen
import app.core.settle
import backend.BackendServer
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.databinding.FragmentDashboardBinding
import hu.jalbenex.core.databinding.FragmentInboxBinding
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class InboxFragmentTest {
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))
    /**
     * A getter, so each use reads the rule's customer at the moment of the call.
     */
    private val customer get() = backend.customer

    @Test
    fun theDashboardsInboxListsThePushedMessagesAndOpensOneAsRead() {
        val main = launchSignedIn(customer)
        lateinit var inbox: InboxMessageManager
        // The manager is used on the next line, so the callback must have run by then, or reading
        // the lateinit property throws.
        MarketingCloudSdk.requestSdk { inbox = it.inboxMessageManager }
        // Two messages as pushes deliver them
        inbox.addMessage(InboxMessage("m2", "Double points this weekend", Date(2_000_000_000_000), "https://example.com/m2", null))
        inbox.addMessage(InboxMessage("m1", "Welcome to the programme", Date(1_900_000_000_000), "https://example.com/m1", null))

        val host = main.tabHost(R.id.homeFragment)
        ((host.screen as DashboardFragment).binding as FragmentDashboardBinding).dashboardInboxButton.performClick()
        settle()
        val list = ((host.screen as InboxFragment).binding as FragmentInboxBinding).inboxRecyclerView
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textTitle).text.toString() }
        // Rows come out with m1 first, which is not the order the messages were added in.
        assertEquals(listOf("Welcome to the programme", "Double points this weekend"), titles)

        list.getChildAt(1).performClick()
        settle()
        // Row 1 is m2; sorted by id the read flags are m1 then m2, so only the opened message was
        // marked read.
        assertEquals(listOf(false, true), inbox.messages.sortedBy { it.id() }.map { it.read() })
        // Opening a message with no custom url passes it to LinkHandlerActivity.
        assertEquals(LinkHandlerActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun aMessagesCustomUrlWinsOverItsUrlAndALinkIntoTheAppOpensAsAView() {
        val main = launchSignedIn(customer)
        lateinit var inbox: InboxMessageManager
        MarketingCloudSdk.requestSdk { inbox = it.inboxMessageManager }
        // Each message's custom map carries a "ck_url"; this one points into the app.
        inbox.addMessage(InboxMessage("m2", "Your privileges", Date(2_000_000_000_000), "https://example.com/m2", mapOf("ck_url" to "jalbenex://privilege/offers")))
        inbox.addMessage(InboxMessage("m1", "News", Date(1_900_000_000_000), "https://example.com/m1", mapOf("ck_url" to "https://example.com/news")))

        val host = main.tabHost(R.id.homeFragment)
        ((host.screen as DashboardFragment).binding as FragmentDashboardBinding).dashboardInboxButton.performClick()
        settle()
        val list = ((host.screen as InboxFragment).binding as FragmentInboxBinding).inboxRecyclerView
        list.getChildAt(0).performClick()
        // Row 0 is the news message, whose https custom url goes to the link handler as its "link"
        // extra in place of its own url.
        assertEquals("https://example.com/news", shadowOf(main).nextStartedActivity?.getStringExtra("link"))
        list.getChildAt(1).performClick()
        val view = shadowOf(main).nextStartedActivity
        // The in-app custom url is opened as an ACTION_VIEW intent carrying that url as its data.
        assertEquals(Intent.ACTION_VIEW to "jalbenex://privilege/offers", view?.action to view?.dataString)
    }
}
