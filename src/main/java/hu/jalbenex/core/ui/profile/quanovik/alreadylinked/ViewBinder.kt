/*
 * Wraps the generated binding's static bind method in a function object, so it can be passed
 * wherever a (View) -> binding function is expected.
 */
package hu.jalbenex.core.ui.profile.quanovik.alreadylinked

import android.view.View
import hu.jalbenex.core.databinding.FragmentAlreadyLinkedPlasticCardBinding

object ViewBinder : (View) -> FragmentAlreadyLinkedPlasticCardBinding {

    override fun invoke(view: View): FragmentAlreadyLinkedPlasticCardBinding {
        return FragmentAlreadyLinkedPlasticCardBinding.bind(view)
    }
}
