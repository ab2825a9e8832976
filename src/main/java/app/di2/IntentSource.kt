package app.di2

import android.content.Context
import android.content.Intent
import hu.jalbenex.core.controller.splash.SplashActivity

/** Makes the Intent that (re)starts the app from its splash screen. */
class IntentSource(
    private val module: LifecycleScopes,
    private val contextProvider: javax.inject.Provider<Context>
) : dagger.internal.Factory<Intent> {

    override fun get(): Intent {
        val context = contextProvider.get()
        return Intent(context, SplashActivity::class.java)
    }
}
