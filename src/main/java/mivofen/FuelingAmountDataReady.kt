package mivofen

import hu.jalbenex.core.domain.model.pap.mivofen.FuelingAmountData

class FuelingAmountDataReady(public val fuelingAmountData: FuelingAmountData) : MivoFenViewState() {

  // Never equal to anything, itself included, so every instance counts as a distinct state.
  public override fun equals(other: Any?): Boolean = false

  public override fun toString(): String = "FuelingAmountDataReady(fuelingAmountData=${fuelingAmountData})"
}
