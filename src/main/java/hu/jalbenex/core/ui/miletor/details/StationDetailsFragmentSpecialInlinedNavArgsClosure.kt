/*
 * Supplies the fragment's argument bundle on demand, and throws IllegalStateException when the
 * fragment was given no arguments.
 */
package hu.jalbenex.core.ui.miletor.details

import android.os.Bundle
import androidx.fragment.app.Fragment

class StationDetailsFragmentSpecialInlinedNavArgsClosure(
    private val fragment: Fragment
) : () -> Bundle {

    override operator fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
