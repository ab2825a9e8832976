/*
 * Click handler that reads pager state from the fragment's binding, the analytics tracker from its
 * view model and the starting point from its arguments, so all three must be available when the
 * button is pressed.
 */
package app.onboarding3

import android.view.View
import app.ui.binding.FragmentPapOnboardingBinding
import hu.jalbenex.core.ui.pap.onboarding.PapOnboardingFragment
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderData
import hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment

/**
 *  Scrolls to the next page, or on the last page reports completion and opens the fueling setup flow
 */
internal class PapOnboardingNextClickListener(
    val fragment: PapOnboardingFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The non-null assertion throws if the button is clicked after the binding has been
        // cleared.
        val binding = fragment.binding!! as FragmentPapOnboardingBinding
        // With no adapter the count is 0, giving a last index of -1 that no position matches, so
        // the click just advances. With 3 pages, position 2 is the last one.
        val pageCount = binding.viewPager.adapter?.itemCount ?: 0
        if (binding.viewPager.currentItem == pageCount - 1) {
            with(fragment.viewModel as PapOnboardingViewModel) {
                analyticsManager.sendEvent("pap_onboarding_finished", null)
            }
            // Throws IllegalArgumentException when the starting point argument is missing.
            val args = PapOnboardingFragmentArgs.fromBundle(fragment.requireArguments())
            SetupFlowLoaderDialogFragment.Launcher.launch(
                fragment,
                SetupFlowLoaderData(
                    startingPoint = args.setupFlowStartingPoint,
                    typeOfPayment = TypeOfPayment.Fueling
                )
            )
        } else {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
    }
}
