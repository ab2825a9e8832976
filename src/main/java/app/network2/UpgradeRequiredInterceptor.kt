/*
 * Checks every response and, on HTTP 426, restarts the app into onboarding with the
 * mandatory-update flag. The response is still returned unchanged to the caller.
 */
package app.network2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.CoreApplication
import okhttp3.Interceptor
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import okhttp3.Response

/**
 * Opens the onboarding with a mandatory update when a response has HTTP 426 Upgrade Required.
 */
class UpgradeRequiredInterceptor(application: CoreApplication) : Interceptor {

    val context: Context = application

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 426) {
            val intentToLaunch = Intent(context, OnboardingActivity::class.java)
            intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // NEW_TASK is needed to start an activity from the application context, and together
            // with CLEAR_TASK it discards the current back stack.
            intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intentToLaunch.putExtras(
                Bundle().apply {
                    putBoolean("EXTRA_KEY_MANDATORY_UPDATE", true)
                }
            )
            context.startActivity(intentToLaunch)
        }
        return response
    }
}
