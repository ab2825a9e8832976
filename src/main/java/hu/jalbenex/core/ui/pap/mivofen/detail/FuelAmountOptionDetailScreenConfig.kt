/*
 * Pairs each fuel amount option with a raw animation resource and a primary and a secondary text.
 */
package hu.jalbenex.core.ui.pap.mivofen.detail

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import hu.jalbenex.core.R

// Explains one fuel amount option: an animation and two texts.
enum class FuelAmountOptionDetailScreenConfig(
    @RawRes val animationRes: Int,
    @StringRes val primaryText: Int,
    @StringRes val secondaryText: Int
) {
    /**
     * Each constant's resources follow its own name, so adding an option means adding one
     * animation and two strings.
     */
    FUEL_AS_MUCH_AS_YOU_NEED(R.raw.fuel_amount_option_detail_fuel_as_much_as_you_need_animation, R.string.fuel_amount_option_detail_fuel_as_much_as_you_need_primary, R.string.fuel_amount_option_detail_fuel_as_much_as_you_need_secondary),
    FUEL_FOR_GIVEN_AMOUNT(R.raw.fuel_amount_option_detail_fuel_for_given_amount_animation, R.string.fuel_amount_option_detail_fuel_for_given_amount_primary, R.string.fuel_amount_option_detail_fuel_for_given_amount_secondary);
}
