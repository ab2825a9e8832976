/*
 * Turns an inflated View into a FragmentPostPaymentFuelingOverviewBinding by calling its bind
 * method. The shared INSTANCE can be passed wherever a (View) -> binding factory is expected. The
 * constructor parameters describing the bind reference are accepted but not kept.
 */
package hu.jalbenex.core.ui.pap.postpayment

import android.view.View
import databinding.FragmentPostPaymentFuelingOverviewBinding

class BindingFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        (View) -> FragmentPostPaymentFuelingOverviewBinding {

    override fun invoke(p0: View): FragmentPostPaymentFuelingOverviewBinding {
        return FragmentPostPaymentFuelingOverviewBinding.bind(p0)
    }

    companion object {
        @JvmField
        val INSTANCE = BindingFactory(
            1,
            FragmentPostPaymentFuelingOverviewBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lhu/jalbenex/core/databinding/FragmentPostPaymentFuelingOverviewBinding;",
            0
        )
    }
}
