/*
 * Serves two roles for whichever fragment it holds. It configures tabs for a
 * SubscriptionOnboardingFragment and listens to text for a fragment implementing
 * BacsDelegateHolder. Calling the role that does not match the held fragment throws
 * ClassCastException.
 */
package app.subscription.onboarding

import android.text.Editable
import bacs.BacsDelegateHolder
import bacs.BacsEditTextEvent
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import hu.jalbenex.core.ui.subscription.onboarding.SubscriptionOnboardingFragment
import hu.jalbenex.core.ui.subscription.onboarding.SubscriptionOnboardingPageCallback
import viewutil.resetError

class OnboardingTabTextListener(
  private val fragment: Any
) : TabLayoutMediator.TabConfigurationStrategy, AdyenTextInputEditText.Listener {
  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    with(fragment as SubscriptionOnboardingFragment) {
      // onConfigureTab runs once for each tab. Unregistering first keeps the one shared callback
      // from subscriptionLazy registered only once.
      binding!!.pager.unregisterOnPageChangeCallback(subscriptionLazy.value as SubscriptionOnboardingPageCallback)
      binding!!.pager.registerOnPageChangeCallback(subscriptionLazy.value as SubscriptionOnboardingPageCallback)
    }
  }

  override fun onTextChanged(editable: Editable) {
    with(fragment as BacsDelegateHolder) {
      bacsDelegate.onEvent(BacsEditTextEvent(editable))
      binding.textInputLayoutSortCode.resetError()
    }
  }
}
