/*
 * Gives a fragment's arguments Bundle on demand and throws IllegalStateException, naming the
 * fragment, when the arguments are null.
 */
package hu.jalbenex.core.ui.pap.postpayment

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class PostPaymentFuelingOverviewFragmentSpecialInlinedNavArgsClosure(
    @JvmField val fragment: Fragment
) : Lambda<Bundle>(0), () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
