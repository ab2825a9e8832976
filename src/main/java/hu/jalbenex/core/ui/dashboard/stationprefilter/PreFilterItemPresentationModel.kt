/*
 * Serializable model of one prefilter option, listed as a StationFilterListItem, with a mutable
 * selected flag that starts false.
 */
package hu.jalbenex.core.ui.dashboard.stationprefilter

import listitems.StationFilterListItem
import java.io.Serializable

public class PreFilterItemPresentationModel public constructor(
  val title: String?,
  val icon: String,
  val id: String,
) : Serializable, StationFilterListItem {
  public var selected: Boolean = false
}
