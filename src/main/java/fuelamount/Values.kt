package fuelamount

import app.fueling.nav.FuelingActionBase

// State of the fuel amount options screen.
typealias Values = FuelingActionBase
