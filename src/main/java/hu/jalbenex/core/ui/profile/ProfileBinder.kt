package hu.jalbenex.core.ui.profile

import android.view.View
import hu.jalbenex.core.databinding.FragmentProfileBinding

object ProfileBinder : (View) -> FragmentProfileBinding {
    override fun invoke(view: View): FragmentProfileBinding = FragmentProfileBinding.bind(view)
}
