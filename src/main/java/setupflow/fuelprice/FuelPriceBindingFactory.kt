/*
 * Exposes the fuel price binding's bind function as a reusable factory value.
 */
package setupflow.fuelprice

import app.ui.binding.FragmentStationFuelPriceBinding

val FuelPriceBindingFactory = FragmentStationFuelPriceBinding::bind
