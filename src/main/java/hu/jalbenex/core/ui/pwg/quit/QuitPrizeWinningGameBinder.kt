package hu.jalbenex.core.ui.pwg.quit

import android.view.View
import app.ui.binding.QuitPrizeWinningGameBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class QuitPrizeWinningGameBinder :
    FunctionReferenceImpl(1, QuitPrizeWinningGameBinding::class.java, "bind", "bind(Landroid/view/View;)Lhu/jalbenex/core/databinding/FragmentQuitPrizeWinningGameBinding;", 0),
    Function1<View, QuitPrizeWinningGameBinding> {
    override fun invoke(p1: View): QuitPrizeWinningGameBinding = QuitPrizeWinningGameBinding.bind(p1)

    companion object {
        val BINDER = QuitPrizeWinningGameBinder()
    }
}
