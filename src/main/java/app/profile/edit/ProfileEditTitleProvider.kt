/*
 * On each call, builds a date format from the fragment's context and the date_format string
 * resource.
 */
package app.profile.edit

import hu.jalbenex.core.R
import app.di.createDateFormat
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditFragment

class ProfileEditTitleProvider(private val fragment: ProfileEditFragment) : () -> Any {
    override fun invoke(): Any {
        return createDateFormat(fragment.requireContext(), R.string.date_format)
    }
}
