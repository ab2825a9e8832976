/*
 * Function value that forwards a chosen FuelingAmount to the view's showAmount.
 */
package mivofen

import hu.jalbenex.core.domain.model.pap.mivofen.FuelingAmount

class FuelingAmountSelectionListener(private val viewModel: MivoFenView) : Function1<FuelingAmount, Unit> {

  public override fun invoke(selectedAmount: FuelingAmount) {
    viewModel.showAmount(selectedAmount)
  }
}
