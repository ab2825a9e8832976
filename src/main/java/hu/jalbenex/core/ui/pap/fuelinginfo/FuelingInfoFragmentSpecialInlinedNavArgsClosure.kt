package hu.jalbenex.core.ui.pap.fuelinginfo

import android.os.Bundle

import androidx.fragment.app.Fragment

// Supplies the fragment's navigation arguments, which must be present.
class FuelingInfoFragmentSpecialInlinedNavArgsClosure(val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
