package app.main

import android.os.Bundle
import hu.jalbenex.core.controller.main.MainActivity

/** Opens the loyalty card once the fraud warning in front of it was closed. */
class PendingAction(
    private val activity: MainActivity,
    private val messageId: Int?,
    private val args: Bundle?
) : () -> Unit {
    override fun invoke() {
        activity.launchLoyaltyCard(messageId, args)
    }
}
