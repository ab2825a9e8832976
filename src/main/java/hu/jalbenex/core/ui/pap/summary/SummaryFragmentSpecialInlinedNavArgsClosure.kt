/*
 * Returns the fragment's arguments Bundle on each call, failing with IllegalStateException when
 * they are null.
 */
package hu.jalbenex.core.ui.pap.summary

import android.os.Bundle

import androidx.fragment.app.Fragment

class SummaryFragmentSpecialInlinedNavArgsClosure(val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: error("Fragment $fragment has null arguments")
    }
}
