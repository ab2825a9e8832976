/*
 * Maps each challenge category to the drawable shown for it. Most categories come as a _one_time
 * and _challenge pair sharing one icon, so the icon depends only on the category and not on
 * whether the challenge repeats. PrizeWinningGame takes this type as campaignGroupName, and
 * Moshi's default enum handling matches JSON strings to constant names exactly, so renaming a
 * constant changes which value it accepts, and a string with no matching constant fails to parse.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import androidx.annotation.DrawableRes
import hu.jalbenex.core.R

/**
 * icon is a drawable resource id, checked by the DrawableRes annotation at build time, not a
 * resolved image.
 */
enum class ChallengeType(@DrawableRes val icon: Int) {

    /**
     * admin and other have no one-time or repeating variant and both use the other-challenge icon.
     */
    admin(R.drawable.ic_challenge_other_challenge), other(R.drawable.ic_challenge_other_challenge),
    generic_one_time(R.drawable.ic_challenge_generic),
    generic_challenge(R.drawable.ic_challenge_generic),
    colddrink_one_time(R.drawable.ic_challenge_colddrink),
    colddrink_challenge(R.drawable.ic_challenge_colddrink),
    bakery_one_time(R.drawable.ic_challenge_bakery),
    bakery_challenge(R.drawable.ic_challenge_bakery),
    carcare_one_time(R.drawable.ic_challenge_carcare),
    carcare_challenge(R.drawable.ic_challenge_carcare),
    carwash_one_time(R.drawable.ic_challenge_carwash),
    carwash_challenge(R.drawable.ic_challenge_carwash),
    restaurant_one_time(R.drawable.ic_challenge_restaurant),
    restaurant_challenge(R.drawable.ic_challenge_restaurant),
    /**
     * The points pair is the only one using the ldp_points icon.
     */
    points_one_time(R.drawable.ic_challenge_ldp_points),
    points_challenge(R.drawable.ic_challenge_ldp_points),
    /**
     * Unlike other above, the other_ pair uses the bean icon, so other and other_challenge show
     * different images.
     */
    other_one_time(R.drawable.ic_challenge_bean),
    other_challenge(R.drawable.ic_challenge_bean),
    fuel_one_time(R.drawable.ic_challenge_fuel),
    fuel_challenge(R.drawable.ic_challenge_fuel),
    gastro_one_time(R.drawable.ic_challenge_gastro),
    gastro_challenge(R.drawable.ic_challenge_gastro),
    /**
     * The drink pair uses the coffee icon, while drinkcan below has its own icon.
     */
    drink_one_time(R.drawable.ic_challenge_coffee),
    drink_challenge(R.drawable.ic_challenge_coffee),
    sandwich_one_time(R.drawable.ic_challenge_sandwich),
    sandwich_challenge(R.drawable.ic_challenge_sandwich),
    windshieldwasher_one_time(R.drawable.ic_challenge_windshieldwasher),
    windshieldwasher_challenge(R.drawable.ic_challenge_windshieldwasher),
    icecreamcup_one_time(R.drawable.ic_challenge_icecreamcup),
    icecreamcup_challenge(R.drawable.ic_challenge_icecreamcup),
    /**
     * The icecreamcornet names map to a drawable spelled ice_cream_cornet, so name and resource do
     * not line up one to one.
     */
    icecreamcornet_one_time(R.drawable.ic_challenge_ice_cream_cornet),
    icecreamcornet_challenge(R.drawable.ic_challenge_ice_cream_cornet),
    popsicle_one_time(R.drawable.ic_challenge_popsicle),
    popsicle_challenge(R.drawable.ic_challenge_popsicle),
    drinkcan_one_time(R.drawable.ic_challenge_drinkcan),
    drinkcan_challenge(R.drawable.ic_challenge_drinkcan),
    snack_one_time(R.drawable.ic_challenge_snack),
    snack_challenge(R.drawable.ic_challenge_snack),
    chocolatebar_one_time(R.drawable.ic_challenge_chocolatebar),
    chocolatebar_challenge(R.drawable.ic_challenge_chocolatebar),
    mobility_one_time(R.drawable.ic_challenge_mobility),
    /**
     * Last constant; entries added after it follow the same naming and icon pairing.
     */
    mobility_challenge(R.drawable.ic_challenge_mobility)

}
