/*
 * Nav options function that pops the back stack to the subscription details destination, keeping
 * that destination itself.
 */
package app.subscription.clicks

import androidx.navigation.NavOptionsBuilder
import hu.jalbenex.core.R

class PopUpToNavOptions() : Function1<NavOptionsBuilder, kotlin.Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(R.id.subscription_details_fragment)
    }
}
