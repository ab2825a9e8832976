/*
 * Pairs a nullable station list with the indicateMigratedStations flag.
 */
package app.miletor

import hu.jalbenex.core.domain.model.StationItem

data class MileTorPresentationModel(val list : List<StationItem>?, val indicateMigratedStations : Boolean)
