/*
 * Holds the context, interactors, preferences and biometric helper for the profile code;
 * CustomerLoadCoroutine reads customerInteractor from it to fetch the survey.
 */
package profile

import android.content.Context
import app.data.AppPreferences
import app.di.BiometricAuthenticationHelper
import app.remote.CustomerInteractor
import app.remote.SignOut
import app.remote.LoyaltyInteractor
import app.remote.PaymentInteractor

class ProfileDependencies(
    val context: Context,
    val logOutInteractor: SignOut,
    val customerInteractor: CustomerInteractor,
    val loyaltyInteractor: LoyaltyInteractor,
    val paymentInteractor: PaymentInteractor,
    val persistentDataSource: AppPreferences,
    val biometricAuthenticationHelper: BiometricAuthenticationHelper
)
