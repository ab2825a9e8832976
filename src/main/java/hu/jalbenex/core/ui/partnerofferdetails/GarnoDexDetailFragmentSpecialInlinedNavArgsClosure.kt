/*
 * Reads the given fragment's arguments at call time, not at construction, and throws
 * IllegalStateException naming the fragment when none were set.
 */
package hu.jalbenex.core.ui.partnerofferdetails

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class GarnoDexDetailFragmentSpecialInlinedNavArgsClosure(val fragment: Fragment) :
    Lambda<Bundle>(0), Function0<Bundle> {
    override fun invoke(): Bundle {
        val parent = fragment.arguments
        return parent ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
