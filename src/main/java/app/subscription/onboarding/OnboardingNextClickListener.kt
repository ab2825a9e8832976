/*
 * Handles a next click. Mode 0 steps the subscription onboarding pager forward, and any other mode
 * navigates on from a PrizeWinningGameEnteredFragment.
 */
package app.subscription.onboarding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.nav.NavigationActions
import hu.jalbenex.core.ui.pwg.entered.PrizeWinningGameEnteredFragment
import hu.jalbenex.core.ui.subscription.onboarding.SubscriptionOnboardingFragment

class OnboardingNextClickListener(
  private val fragment: Fragment,
  private val mode: Int,
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (mode) {
      0 -> {
        with(fragment as SubscriptionOnboardingFragment) {
          // The last page is index onboardingPages.size - 1, and a click there calls
          // onStartClicked. With 3 pages, item 2 starts, while items 0 and 1 smooth-scroll one
          // page on.
          if (binding!!.pager.currentItem == onboardingPages.size - 1) onStartClicked()
          else binding!!.pager.setCurrentItem(binding!!.pager.currentItem + 1, true)
        }
      }
      else -> {
        with(fragment as PrizeWinningGameEnteredFragment) {
          NavigationActions.navigate(2131362020, findNavController(), null)
        }
      }
    }
  }
}
