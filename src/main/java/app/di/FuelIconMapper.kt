/*
 * Turns string identifiers into display data. Fuel product ids become drawable resource ids, and
 * icon names become analytics filter categories. Both lookups are exact, case-sensitive string
 * matches with a fallback, so callers must handle 0 or null.
 */
package app.di

import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.MapBrand
import hu.jalbenex.core.util.analytics.AnalyticsEnum.FilterType
import timber.log.Timber

object FuelIconMapper {

    /**
     * Several ids share one drawable: LOTOS_DIESEL, LOTOS_DIESEL_TIR and EVO_DIESEL all give
     * ic_evo_diesel. Only RACING_102, ELECTRONIC_VEHICLE_CHARGER and LPG depend on brand. An
     * unmatched id returns 0, which is not a valid resource id.
     */
    fun getIconResId(id: String, brand: MapBrand): Int = when (id) {
        // Fuels
        "INA_EURODIESEL_BS_ARKTIK" -> R.drawable.ic_ina_eurodiesel_bs_arktik
        "EVO_100_PLUS" -> R.drawable.ic_evo_100_plus
        "EVO_95_PLUS" -> R.drawable.ic_evo_95_plus
        "EVO_98_PLUS" -> R.drawable.ic_evo_98_plus
        "RACING_102" -> when (brand) {
            // RACING_102 with MapBrand.SLOVNAFT yields ic_racing_102_slovnaft, and every other
            // brand gets the generic icon.
            MapBrand.SLOVNAFT -> R.drawable.ic_racing_102_slovnaft
            else -> R.drawable.ic_racing_102
        }
        "EUROSUPER_95_CLASS_PLUS" -> R.drawable.ic_eurosuper_95_class_plus
        "LOTOS_95" -> R.drawable.ic_lotos_95
        "EVO_DIESEL" -> R.drawable.ic_evo_diesel
        "AD_BLUE" -> R.drawable.ic_ad_blue
        "EURODIESEL_CLASS_PLUS" -> R.drawable.ic_eurodiesel_class_plus
        "LOTOS_DIESEL" -> R.drawable.ic_evo_diesel
        "LOTOS_DIESEL_TIR" -> R.drawable.ic_evo_diesel
        "ELECTRONIC_VEHICLE_CHARGER" -> when (brand) {
            // SLOVNAFT and MOL both use the MOL charger icon.
            MapBrand.SLOVNAFT, MapBrand.MOL -> R.drawable.ic_electronic_vehicle_charger_mol
            else -> R.drawable.ic_electronic_vehicle_charger
        }
        "CNG" -> R.drawable.ic_cng
        "LPG" -> when (brand) {
            MapBrand.INA -> R.drawable.ic_lpg_ina
            else -> R.drawable.ic_lpg
        }
        "XXL" -> R.drawable.ic_xxl
        "DYNAMIC_98" -> R.drawable.ic_evo_98_plus
        "DYNAMIC_DIESEL" -> R.drawable.ic_evo_diesel_plus

        "EURODIESEL" -> R.drawable.ic_eurodiesel
        "ADBLUE_DISPENSER_AVAILABLE" -> R.drawable.ic_ad_blue
        "EVO_DIESEL_PLUS" -> R.drawable.ic_evo_diesel_plus
        "BLUE_DIESEL" -> R.drawable.ic_blue_diesel
        "EUROSUPER_95" -> R.drawable.ic_lotos_95
        "EUROSUPER_100_CLASS_PLUS" -> R.drawable.ic_eurosuper_100_class_plus
        "EVO_95" -> R.drawable.ic_evo_95

        else -> 0
    }

    /**
     * Sorts icon names into fuel, food or car_wash, so "coffee" gives food and "air_compressor"
     * gives car_wash. Matching is exact: "evo_95" maps, but "EVO_95" falls to the else branch.
     */
    fun getAnalyticsFilterType(iconName: String): FilterType? = when (iconName) {
        "shop_home" -> FilterType.shop
        "restaurant" -> FilterType.food
        "pump_home" -> FilterType.fuel
        "racing_102" -> FilterType.fuel
        "jet_wash" -> FilterType.car_wash
        "coffee" -> FilterType.food
        "pastry" -> FilterType.food
        "evo_95" -> FilterType.fuel
        "evo_100_plus" -> FilterType.fuel
        "car_wash_home" -> FilterType.car_wash
        "plugee" -> FilterType.fuel
        "mobilePayment" -> FilterType.fuel
        "evo_diesel_plus" -> FilterType.fuel
        "car_wash" -> FilterType.car_wash
        "snack_home" -> FilterType.food
        "lpg" -> FilterType.fuel
        "soup" -> FilterType.food
        "air_compressor" -> FilterType.car_wash
        "pizza" -> FilterType.food
        "vacuum_cleaner" -> FilterType.car_wash
        "pizza_wrap" -> FilterType.food
        "evo_diesel" -> FilterType.fuel
        "hot_dog" -> FilterType.food
        "gastro_home" -> FilterType.food
        "sandwich" -> FilterType.food
        else -> {
            val logger = Timber.Forest
            // The tag is set just before the warning so that the warning carries it.
            logger.tag("STATION_UTILS")
            logger.w("Unknown iconName: $iconName")
            // Null tells the caller the name is unrecognised, and no category is guessed.
            null
        }
    }
}
