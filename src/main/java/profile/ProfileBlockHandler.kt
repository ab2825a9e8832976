/*
 * Saves the tapped view as the fragment's anchor view before passing the block click on, so the
 * anchor is already set when onBlockClicked runs.
 */
package profile

import android.view.View
import hu.jalbenex.core.domain.model.profile.BaseProfileBlockData
import hu.jalbenex.core.ui.profile.ProfileFragment

class ProfileBlockHandler(val fragment: ProfileFragment) : (BaseProfileBlockData, View) -> Unit {
    override fun invoke(baseProfileBlockData: BaseProfileBlockData, sharedElementView: View): Unit {
        fragment.anchorView = sharedElementView
        fragment.onBlockClicked(sharedElementView, baseProfileBlockData)
    }
}
