package app.adapters

import android.view.View
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.profile.SignOut
import profile.ProfileSignOutAction

// The sign-out row of the profile list: a tap asks the profile screen to sign out.
class SignOutClickHandler(
    private val holder: ItemViewHolder<SignOut>,
    private val clickCallback: ProfileSignOutAction,
) : View.OnClickListener {

    override fun onClick(view: View) {
        clickCallback.invoke()
    }
}
