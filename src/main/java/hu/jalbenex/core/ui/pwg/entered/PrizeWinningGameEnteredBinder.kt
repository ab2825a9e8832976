package hu.jalbenex.core.ui.pwg.entered

import android.view.View
import app.ui.binding.PrizeWinningGameEnteredBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class PrizeWinningGameEnteredBinder :
    FunctionReferenceImpl(1, PrizeWinningGameEnteredBinding::class.java, "bind", "bind(Landroid/view/View;)Lhu/jalbenex/core/databinding/FragmentPrizeWinningGameEnteredBinding;", 0),
    Function1<View, PrizeWinningGameEnteredBinding> {
    override fun invoke(p1: View): PrizeWinningGameEnteredBinding =
        PrizeWinningGameEnteredBinding.bind(p1)

    companion object {
        val BINDER = PrizeWinningGameEnteredBinder()
    }
}
