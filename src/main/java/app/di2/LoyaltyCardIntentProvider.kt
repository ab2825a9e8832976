/*
 * Produces an explicit Intent that targets LoyaltyCardActivity, built with whatever Context the
 * context provider returns at the moment get() is called.
 */
package app.di2

import android.content.Context
import android.content.Intent
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity

class LoyaltyCardIntentProvider(
    private val module: LoyaltyCardModule,
    private val contextProvider: javax.inject.Provider<Context>
) : dagger.internal.Factory<Intent> {

    override fun get(): Intent {
        val context = contextProvider.get()
        return Intent(context, LoyaltyCardActivity::class.java)
    }
}
