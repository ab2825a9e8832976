/*
 * Supplies a fragment's argument bundle and throws IllegalStateException when the fragment has no
 * arguments.
 */
package hu.jalbenex.core.ui.coupondetail

import android.os.Bundle
import androidx.fragment.app.Fragment

class CouponDetailFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
