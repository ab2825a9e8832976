package app.tieroverview

import android.os.Bundle
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName

/** Navigation from the tier details to the tier overview screen, named by its [screenName]. */
class ScreenEvent(val screenName: ScreenName) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_tierOverviewFragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("screenName", screenName.screenName) }
}
