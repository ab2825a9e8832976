/*
 * Builds a SubscriptionOnboardingBinding by finding each listed child by id, failing with the id's
 * resource name when one is missing. The root is cast to ScrollView, so any other root type throws
 * ClassCastException.
 */
package hu.jalbenex.core.ui.subscription.onboarding

import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import app.ui.binding.SubscriptionOnboardingBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.common.RemoteTextView

object SubscriptionOnboardingBinder : (View) -> SubscriptionOnboardingBinding {
  override fun invoke(view: View): SubscriptionOnboardingBinding {
    val touchRegionScrollView =
        view.requireChildView<Guideline>(R.id.subscriptionOnboardingTouchRegionScroll)
    val button =
        view.requireChildView<CoreButton>(R.id.subscriptionOnboardingButton)
    val skipText =
        view.requireChildView<RemoteTextView>(R.id.subscriptionOnboardingSkipText)
    val tabLayout =
        view.requireChildView<TabLayout>(R.id.subscriptionOnboardingTabLayout)
    val toolbar =
        view.requireChildView<CoreToolbar>(R.id.subscriptionOnboardingToolbar)
    val pager = view.requireChildView<ViewPager2>(R.id.subscriptionOnboardingVp)
    // Only the button, skip text, tab layout and pager are passed, in the constructor's positional
    // order.
    return SubscriptionOnboardingBinding(
        view as ScrollView,
        button,
        skipText,
        tabLayout,
        pager,
    )
  }
}

// Looks up a required child view and fails with its resource name when it is missing.
private fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
