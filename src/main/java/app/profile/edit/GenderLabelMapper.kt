/*
 * Turns a Gender into display text by looking up its string resource through the fragment's
 * localized-string helper.
 */
package app.profile.edit

import app.ext.getLocalizedString
import hu.jalbenex.core.data.network.model.customer.Gender
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditFragment

class GenderLabelMapper(private val fragment: ProfileEditFragment) : (Gender) -> String {
    override fun invoke(gender: Gender): String {
        return fragment.getLocalizedString(gender.stringResource, false)
    }
}
