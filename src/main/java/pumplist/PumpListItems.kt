package pumplist

import app.di.AutoLoginModel
import hu.jalbenex.core.domain.model.pap.garrimex.Pump

// The header row above the pumps of the pump selection list.
object PumpListHeader : AutoLoginModel

val isPumpItem: AutoLoginModel.(List<AutoLoginModel>, Int) -> Boolean = { _, _ -> this is Pump }

val isPumpListHeader: AutoLoginModel.(List<AutoLoginModel>, Int) -> Boolean = { _, _ -> this is PumpListHeader }
