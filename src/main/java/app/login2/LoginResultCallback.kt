/*
 * Reacts to the result of an activity started from the login screen by switching on its result
 * code. Code 101 continues into the app for a verified customer, 102 resets the view state and
 * raises an error screen, 103 moves to the signed-out flow, and 104 closes the hosting activity.
 * Any other code, including a cancelled result, falls through with no effect.
 */
package app.login2

import app.di.navigateToSignedOut
import app.ext.navigateSafe
import hu.jalbenex.core.ui.authorization.login.LoginFragment
import hu.jalbenex.core.ui.authorization.login.LoginViewModel
import hu.jalbenex.core.ui.errorhandling.ErrorType
import hu.jalbenex.core.ui.errorhandling.ProblematicErrorType
import androidx.navigation.fragment.NavHostFragment as NavControllerProvider
import androidx.navigation.ActionOnlyNavDirections as ProfileBlockAction
import androidx.activity.result.ActivityResultCallback as ResultCallback
import androidx.activity.result.ActivityResult as ResultData

class LoginResultCallback(private val fragment: LoginFragment) : ResultCallback<ResultData> {
    override fun onActivityResult(p1: ResultData) {
        when (p1.resultCode) {
            101 -> {
                (fragment.viewModel as LoginViewModel)
                    .let { loginViewmodel ->
                        val customer = loginViewmodel.persistentDataSource.customer
                        // A missing customer counts as unverified, so a null customer also takes
                        // the fixed-id action below.
                        val isVerified = customer?.isVerified == true
                        if (isVerified) {
                            fragment.openMainOrRequestLocation()
                        } else {
                            // The action is built from a bare destination id with no arguments and
                            // passed through navigateSafe.
                            navigateSafe(NavControllerProvider.findNavController(fragment), ProfileBlockAction(2131361963))
                        }

                    }
            }
            102 -> { // dorneno
                (fragment.viewModel as LoginViewModel).run {
                    // The state is reset first and the error event emitted second, so observers
                    // see the default state before the error screen event.
                    setState(DefaultLoginAction)
                    emitEvent(LoginViewModel.ErrorScreen(ErrorType.ProblematicError(ProblematicErrorType.ON_DORNENO)))
                }
            }
            103 -> { // signOut
                fragment.navigateToSignedOut()
            }
            104 -> {
                // Finishing the hosting activity ends the whole screen stack it holds, not just
                // this fragment.
                fragment.requireActivity().finish()
            }
        }
    }
}
