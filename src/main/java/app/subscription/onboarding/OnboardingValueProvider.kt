/*
 * Produces a value on demand according to mode. Mode 0 builds a page callback for a
 * SubscriptionOnboardingFragment, and any other mode returns a Calendar for a ProfileEditFragment.
 */
package app.subscription.onboarding

import hu.jalbenex.core.R
import base.BaseFragment
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditFragment
import hu.jalbenex.core.ui.subscription.onboarding.SubscriptionOnboardingFragment
import hu.jalbenex.core.ui.subscription.onboarding.SubscriptionOnboardingPageCallback
import java.util.Calendar

class OnboardingValueProvider(
  private val source: BaseFragment<*, *, *>,
  private val mode: Int,
) : () -> Any {

  override fun invoke(): Any {
    when (mode) {
      0 -> return SubscriptionOnboardingPageCallback(source as SubscriptionOnboardingFragment)
      else -> {
        // Start of today, moved back by the configured number of years
        val dateFrom = Calendar.getInstance().apply {
          set(Calendar.MILLISECOND, 0)
          set(Calendar.SECOND, 0)
          set(Calendar.MINUTE, 0)
          set(Calendar.HOUR_OF_DAY, 0)
          // The result is midnight today minus datePickerRangeBeginYear years. For example, a
          // value of 100 gives midnight on the same calendar day 100 years earlier.
          add(Calendar.YEAR, (source as ProfileEditFragment).resources.getInteger(R.integer.datePickerRangeBeginYear) * -1)
        }

        return dateFrom
      }
    }
  }

}
