package app.fueling.nav

object NoArgsNavActionSecond : FuelAmountOptionsEvent()
