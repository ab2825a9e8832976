/*
 * Matches list items that are the PumpHeaderItem singleton, ignoring the list and the position.
 */
package evrelio

object HeaderItemPredicate : Function3<Any?, List<Any?>, Int, Boolean> {
  public override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
      item is PumpHeaderItem
}
