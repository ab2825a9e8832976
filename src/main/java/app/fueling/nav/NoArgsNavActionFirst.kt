package app.fueling.nav

object NoArgsNavActionFirst : FuelAmountOptionsEvent()
