/*
 * Lets ProfileFragmentBinding.bind be passed wherever a (View) -> ProfileFragmentBinding function
 * is expected.
 */
package hu.jalbenex.core.ui.profile

import android.view.View
import app.ui.binding.ProfileFragmentBinding

object ProfileBinder : (View) -> ProfileFragmentBinding {
    override fun invoke(view: View): ProfileFragmentBinding = ProfileFragmentBinding.bind(view)
}
