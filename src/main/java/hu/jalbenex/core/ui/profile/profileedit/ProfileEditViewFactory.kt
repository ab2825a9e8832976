/*
 * Builds a ProfileEditViewHolder for a view, usable wherever a function from View to
 * ProfileEditViewHolder is expected.
 */
package hu.jalbenex.core.ui.profile.profileedit

import android.view.View
import app.profile.edit.ProfileEditViewHolder

object ProfileEditViewFactory : (View) -> ProfileEditViewHolder {
    override fun invoke(view: View): ProfileEditViewHolder {
        return ProfileEditViewHolder(view)
    }

}
