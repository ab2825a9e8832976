/*
 * Matches list items that are Pump instances, ignoring the list and the position.
 */
package evrelio

import hu.jalbenex.core.domain.model.pap.garrimex.Pump

object PumpItemPredicate : Function3<Any?, List<Any?>, Int, Boolean> {
  public override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
      item is Pump
}
