/*
 * One callback class serving two fragments, with the branch picked by kind: 0 leaves the login
 * screen, and any other value reloads the prize winning game campaign. Each branch casts the
 * argument to its own fragment type, so a kind paired with the wrong fragment throws
 * ClassCastException. The value passed to invoke is never used.
 */
package app.login2

import app.ui.nav.NavigationActions
import base.BaseFragment
import hu.jalbenex.core.ui.authorization.login.LoginFragment
import hu.jalbenex.core.ui.authorization.login.LoginViewModel
import hu.jalbenex.core.ui.pwg.tracking.loadCampaign
import app.loyalty2.PrizeWinningGameTrackingFragmentArgs
import hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingFragment
import hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingViewModel
import androidx.navigation.fragment.NavHostFragment as NavControllerProvider

class LoginNavigationLambda(private val argument: BaseFragment<*, *, *>, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                ((argument as LoginFragment).viewModel as LoginViewModel).let { loginViewmodel ->
                    val isMigrationFlowOn: Boolean = loginViewmodel.remoteConfig.getBoolean("loyalty_program_migration_enabled")
                    // With the migration flow on, it goes back up the stack; otherwise it
                    // navigates to a fixed destination id with no arguments.
                    if (isMigrationFlowOn) {
                        NavControllerProvider.findNavController(argument).navigateUp()
                    } else {
                        NavigationActions.navigateTo(2131361967, NavControllerProvider.findNavController(argument), null)
                    }
                }
            }
            else -> {
                (argument as PrizeWinningGameTrackingFragment).viewModel
                    .let { prizeWinningGameTrackingViewModel ->
                        prizeWinningGameTrackingViewModel as PrizeWinningGameTrackingViewModel
                        // The campaign data comes from the fragment's own arguments, so
                        // requireArguments throws if the fragment has none; the load runs inside
                        // the view model's launchExclusive block.
                        prizeWinningGameTrackingViewModel.launchExclusive { prizeWinningGameTrackingViewModel.loadCampaign(PrizeWinningGameTrackingFragmentArgs.fromBundle(argument.requireArguments()).prizeWinningGameData) }
                    }
            }
        }
    }
}
