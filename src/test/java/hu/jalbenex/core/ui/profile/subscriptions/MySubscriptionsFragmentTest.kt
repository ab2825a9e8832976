package hu.jalbenex.core.ui.profile.subscriptions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.core.BackendRule
import app.core.openFromProfile
import app.core.screen
import app.core.settle
import backend.BackendServer
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.domain.model.subscription.MemberCountry
import hu.jalbenex.core.domain.model.subscription.SubscriptionInstance
import hu.jalbenex.core.domain.model.subscription.SubscriptionInstanceStatus
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.domain.model.subscription.SubscriptionStatus
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MySubscriptionsFragmentTest {
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))

    private fun subscription(id: String, title: String, subscribed: Boolean) = SubscriptionItem(
        id = id, status = SubscriptionStatus.ACTIVE, title = title, name = title, description = null, localDescription = null, reusability = 4,
        discountedPriceTimeFrame = null, discountedPrice = null, price = 2_990, imagePrimary = "", imageSecondary = null, subscriptionTag = null,
        renewalPeriod = 30, country = MemberCountry.HU, company = "HU", type = null, voucherDefinition = null, vatRate = 27, isSubscribed = subscribed,
        subscriptionInstance = if (!subscribed) null else SubscriptionInstance("$id-1", SubscriptionInstanceStatus.ACTIVE, 1_700_000_000_000, null, 1_702_592_000_000,
            null, "card-1", MemberCountry.HU, "HU", 2_990.0, null, null, 4, null, emptyList(), null, null, false, false),
    )

    @Test
    fun theSubscriptionsTheCustomerHoldsAreListedAndOpenTheirDetails() {
        backend.customer.features.add(Feature.SUBSCRIPTIONS)
        backend.customer.subscriptions.add(subscription("S-1", "Car wash club", subscribed = true))
        backend.customer.subscriptions.add(subscription("S-2", "Coffee club", subscribed = false))
        val host = openFromProfile(backend.customer, R.string.profile_my_subscriptions)
        val list = host.screen.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1000, 5000) }
        fun View.texts(): List<String> = (this as? TextView)?.let { listOf(it.text.toString()) } ?: (this as? ViewGroup)?.children?.flatMap { it.texts() }?.toList().orEmpty()
        val row = list.children.firstOrNull { "Car wash club" in it.texts() }
        assertTrue(list.children.none { "Coffee club" in it.texts() })

        row!!.performClick()
        settle()
        assertTrue(host.screen is SubscriptionDetailFragment)
        assertEquals("S-1", (host.screen as SubscriptionDetailFragment).viewModel.subscription.id)
    }
}
