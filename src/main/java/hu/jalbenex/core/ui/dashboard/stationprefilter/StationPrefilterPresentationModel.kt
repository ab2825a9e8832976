/*
 * Serializable navigation argument carrying a title key to localize and an optional list of
 * prefilter options.
 */
package hu.jalbenex.core.ui.dashboard.stationprefilter

import java.io.Serializable

public class StationPrefilterPresentationModel public constructor(
  val title: String?,
  val prefilterItems: List<PreFilterItemPresentationModel>?,
) : Serializable
