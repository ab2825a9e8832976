package app.adapters2

import hu.jalbenex.core.domain.model.Punchcard
import hu.jalbenex.core.domain.model.StationInfoWorkingTime
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterable

// Item types of the delegates in this package, by the names their initializers use (their binders cast to these)
typealias WorkingTimeItem = StationInfoWorkingTime

typealias StampItem = Punchcard.Stamp

typealias MileTorBadge = MileTorFilterable
