package hu.jalbenex.core.ui.pwg.details

import android.view.View
import app.ui.binding.PrizeWinningGameDetailsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class PrizeWinningGameDetailsBinder :
    FunctionReferenceImpl(1, PrizeWinningGameDetailsBinding::class.java, "bind", "bind(Landroid/view/View;)Lhu/jalbenex/core/databinding/FragmentPrizeWinningGameDetailsBinding;", 0),
    Function1<View, PrizeWinningGameDetailsBinding> {
    override fun invoke(p1: View): PrizeWinningGameDetailsBinding = PrizeWinningGameDetailsBinding.bind(p1)

    companion object {
        val BINDER = PrizeWinningGameDetailsBinder()
    }
}
