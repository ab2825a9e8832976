/*
 * Handles the intro screen's start tap. It clears the PAP onboarding first-start flag and logs
 * pap_setup_started. It then either navigates to onboarding or launches the setup loader dialog
 * for fueling, passing the fragment's starting point either way.
 */
package app.setupflow

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ext.navigateSafe
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowIntroFragment
import hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderData
import hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment

class StartButtonListener(private val fragment: SetupFlowIntroFragment) : View.OnClickListener {

    /**
     * fragment.viewModel is cast on each use, so a view model of any other type throws
     * ClassCastException.
     */
    override fun onClick(v: View) {
        (fragment.viewModel as SetupFlowIntroViewModel)
            .persistentDataSource.isPapOnboardingFirstStart = false

        (fragment.viewModel as SetupFlowIntroViewModel)
            .analyticsManager.sendEvent("pap_setup_started", null)

        // This reads a different flag from the one just cleared. While
        // isPapSetupFlowIntroFirstStart is true, every tap goes to onboarding and not to the
        // loader.
        if ((fragment.viewModel as SetupFlowIntroViewModel)
                .persistentDataSource.isPapSetupFlowIntroFirstStart
        ) {
            navigateSafe(
                NavHostFragment.findNavController(fragment),
                ActionSetupFlowIntroToPapOnboarding(fragment.args.setupFlowStartingPoint),
                null
            )
        } else {
            // Otherwise the loader dialog starts the flow with payment type Fueling.
            SetupFlowLoaderDialogFragment.Launcher.launch(
                source = fragment,
                data = SetupFlowLoaderData(
                    startingPoint = fragment.args.setupFlowStartingPoint,
                    typeOfPayment = TypeOfPayment.Fueling
                )
            )
        }
    }
}
