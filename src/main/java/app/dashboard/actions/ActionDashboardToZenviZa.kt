/*
 * Navigation step from the dashboard that hands a ScreenName to the destination under the key
 * "parentScreen", in a Bundle built fresh on every read.
 */
package app.dashboard.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import java.io.Serializable

data class ActionDashboardToZenviZa(
    val parentScreen: ScreenName,
    ) : NavDirections {
    override val actionId: Int
        get() = R.id.actionDashboardToZenviZa

    override val arguments: Bundle
        get() = Bundle().apply {
            // If ScreenName is a plain enum it is Serializable and goes through putSerializable;
            // the exception branch is reached only by a type that implements neither interface.
            if (Parcelable::class.java.isAssignableFrom(ScreenName::class.java)) {
                putParcelable("parentScreen", parentScreen as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ScreenName::class.java)) {
                putSerializable("parentScreen", parentScreen as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ScreenName::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
