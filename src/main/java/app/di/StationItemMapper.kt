/*
 * Converts a station finder response into a list of StationItem domain objects. toStationItems
 * walks the station list once and drops stations missing either coordinate. For each station it
 * keeps, it builds the service and fuel lists, working hours, contacts and flags. Service icon
 * values come from a fixed string-to-int table inside the mapper, and two keys in that table
 * depend on the brand; fuel icons are left to FuelIconMapper. The brand is parsed once per station
 * and feeds both the fuel icons and the resulting item, and the Context is used only to fetch the
 * localized closed text.
 */
package app.di

import hu.jalbenex.core.R
import android.content.Context
import hu.jalbenex.core.data.network.model.miletor.OpeningStatus
import hu.jalbenex.core.data.network.model.miletor.StationsResponse
import hu.jalbenex.core.domain.model.FuelPriceItem
import hu.jalbenex.core.domain.model.MapBrand
import hu.jalbenex.core.domain.model.OpenState
import hu.jalbenex.core.domain.model.ServiceItem
import hu.jalbenex.core.domain.model.StationInfoContacts
import hu.jalbenex.core.domain.model.StationInfoWorkingTime
import hu.jalbenex.core.domain.model.StationItem
import kotlin.math.roundToInt

/**
 * Mapper from network [StationsResponse] to [StationItem] domain objects.
 * Uses [FuelIconMapper] and app resources (translations, drawables).
 */
object StationItemMapper {
    /**
     * Maps a stations response to a list of [StationItem].
     * Stations without GPS coordinates are skipped; their index is still counted for the list position.
     * @param response API response from station finder, or null
     * @param checkMigrated If false, no station is marked as migrated
     * @param context App context for localized strings (e.g. working hours fallback)
     * @return the mapped stations, or null if [response] is null
     */
    fun toStationItems(
        response: StationsResponse?,
        checkMigrated: Boolean,
        context: Context,
    ): ArrayList<StationItem>? {
        // A null response yields null rather than an empty list, so callers must tell a missing
        // response apart from a response with no usable stations.
        if (response == null) return null
        // mapIndexed takes index from the position in the raw stationList before filtering, so
        // indices can have gaps. With three stations where the second lacks a longitude, the
        // result holds two items with index 0 and 2. Skipped stations become null here and
        // filterNotNull removes them at the end, keeping the remaining order.
        return response.stationList.mapIndexed { index, station ->
            if (station.gpsPosition.latitude != null && station.gpsPosition.longitude != null) {
                // The brand is parsed once per station and reused for the fuel icons and the
                // item's brand field; the raw string is kept separately as brandStr.
                val mapBrand = MapBrand.parseWithFallback(station.brand)

                // Each service entry becomes one ServiceItem, in the order of services.values. The
                // when compares the id as an exact, case-sensitive string, so only the literal
                // casing Mobile_payment_at_pump matches that entry. Any id not listed falls
                // through to the else value.
                val services: ArrayList<ServiceItem> =
                    station.services.values
                        .map { idNamePair ->
                            val brandForStation = MapBrand.parseWithFallback(station.brand)
                            // Drawable resource ids of the service icons
                            val resId =
                                when (idNamePair.id) {
                                    "JET_WASH_AVAILABLE" -> 2131231455
                                    "AUTOMATIC_CAR_WASH_AVAILABLE" -> 2131231405
                                    "TRUCK_PARK" -> 2131231492
                                    "AD_BLUE" -> 2131231402
                                    "FRESH_CORNER_CAFE" -> 2131231434
                                    "DIAPER_CHANGING_PAD" -> 2131231418
                                    "POSTAPONT" -> 2131231475
                                    "PAYMENT_TOILET" -> 2131231469
                                    "VENDING_MACHINE" -> 2131231494
                                    "HIGH_SPEED_PUMP" -> 2131231443
                                    "OUTDOOR_PAYMENT_POSSIBILITY" -> 2131231467
                                    "INDOOR_KIDS_CORNER" -> 2131231452
                                    "Mobile_payment_at_pump" -> 2131231460
                                    "MONEY_EXCHANGE" -> 2131231462
                                    "OUTDOOR_PAYMENT_NIGHT" -> 2131231466
                                    "REPONT" -> 2131231478
                                    "LUBRICANT" -> 2131231459
                                    "DOG_CHIP_READER_PLACE_FRE" -> 2131231421
                                    "NR_WINDFLUID_DISPENSER", "SCREENWASH_VIA_DISPENSER" -> 2131231496
                                    "BIKE_PRODUCTS" -> 2131231092
                                    "PUMP" -> 2131231477
                                    "ACC_RECEIPT" -> 2131231400
                                    "INTERNET_WIFI" -> 2131231454
                                    "SOUP" -> 2131231485
                                    "ELECTRONIC_VEHICLE_CHARGER" -> 2131231424
                                    "TOLL_TERMINAL" -> 2131231489
                                    "EVERYDAY_SHOPPING" -> {
                                        // EVERYDAY_SHOPPING and SHOP are the only keys whose value
                                        // depends on the station brand. INA and MOL each get their
                                        // own value, and any other brand gets the default branch.
                                        when (brandForStation) {
                                            MapBrand.INA -> 2131231448
                                            MapBrand.MOL -> 2131231450
                                            else -> 2131231447
                                        }
                                    }
                                    "TRUCK_FRIENDLY" -> 2131231491
                                    "SWISS_MOTORWAY_VIGNETTE" -> 2131231487
                                    "SUBWAY" -> 2131231486
                                    "HOOVER" -> 2131231444
                                    "PRE_PACKED_SANDWICH" -> 2131231476
                                    "SHOWER_ROOM" -> 2131231482
                                    "TOYS_AVAILABLE" -> 2131231490
                                    "POLISH_MOTORWAY_VIGNETTE" -> 2131231474
                                    "CZECH_MOTORWAY_VIGNETTE" -> 2131231416
                                    "EXHAUST_OIL_RECEIPT" -> 2131231428
                                    "FOTOMAT" -> 2131231432
                                    "PIZZA" -> 2131231473
                                    "PHARMACY" -> 2131231470
                                    "SELF_SERVICE_COFFEE" -> 2131231481
                                    "GRILL_CYLINDER_GAS" -> 2131231438
                                    "PICK_PACK_PONT" -> 2131231471
                                    "AUSTRIAN_MOTORWAY_VIGNETTE" -> 2131231404
                                    "DOG_WASH" -> 2131231423
                                    "ENP" -> 2131231425
                                    "DISABLED_TOILET" -> 2131231420
                                    "LOCAL_PRODUCTS" -> 2131231457
                                    "HOT_DOG" -> 2131231445
                                    "COFFEE" -> 2131231439
                                    "ROMANIAN_ROAD_VIGNETTE" -> 2131231480
                                    "MOTORBIKE_PARKING" -> 2131231463
                                    "DEFIBRILLATOR_AED" -> 2131231417
                                    "FRESH_CORNER_DRIVE" -> 2131231435
                                    "SLOVAK_MOTORWAY_VIGNETTE" -> 2131231483
                                    "LOCAL_PRODUCERS_FOOD_PROJE" -> 2131231456
                                    "BIKE_WASH" -> 2131231410
                                    "FAMILY_TOILET" -> 2131231431
                                    "BIKEPOINT" -> 2131231411
                                    "HAMBURGER" -> 2131231442
                                    "PAY_AT_PUMP" -> 2131231468
                                    "BIKE_REST" -> 2131231093
                                    "CHICKEN_ROLL" -> 2131231413
                                    "BUSINESS_LOUNGE" -> 2131231412
                                    "USED_COOKING_OIL" -> 2131231493
                                    "INSURANCE" -> 2131231453
                                    "COOLANT_TESTER" -> 2131231414
                                    "GERMAN_MOTORWAY_VIGNETTE" -> 2131231437
                                    "HUNGARIAN_MOTORWAY_VIGNETTE" -> 2131231446
                                    "WESTERN_UNION_MONEY_TRANSFER" -> 2131231495
                                    "DOG_FRIENDLY" -> 2131231422
                                    "FAMILY_FITTNESS_PARK" -> 2131231430
                                    "EURO_PAYMENT_ACCEPTANCE" -> 2131231426
                                    "BIKE_TOOLKIT" -> 2131231409
                                    "BAKERY" -> 2131231406
                                    "FS_IS_ACCESSIBLE_FROM_BOTH" -> 2131231401
                                    "BIG_ENOUGH_TO_FIT_A_TRUCK" -> 2131231408
                                    "PANINI" -> 2131231355
                                    "OUTD_CHILDREN_PLAYGROUND" -> 2131231465
                                    "DISABLED_ROOM" -> 2131231419
                                    "RESTAURANT" -> 2131231479
                                    "CYLINDER_PB_GAS" -> 2131231415
                                    "FRESH_SANDWICH" -> 2131231436
                                    "SHOP" -> {
                                        // This uses the same brand split as EVERYDAY_SHOPPING,
                                        // with different INA and MOL values but an identical
                                        // default. As a result, SHOP and EVERYDAY_SHOPPING map to
                                        // the same value at stations of any other brand.
                                        when (brandForStation) {
                                            MapBrand.INA -> 2131231449
                                            MapBrand.MOL -> 2131231451
                                            else -> 2131231447
                                        }
                                    }
                                    "TOAST" -> 2131231539
                                    "FRESH_CORNER" -> 2131231433
                                    "BARISTA_COFFEE" -> 2131231407
                                    "MOL_HYGI" -> 2131231461
                                    "ONE_COURSE_DISH" -> 2131231464
                                    "ADBLUE_DISPENSER_AVAILABLE" -> 2131231403
                                    "LOTTERY" -> 2131231458
                                    "SLOVENIAN_MOTORWAY_VIGNETT" -> 2131231484
                                    else -> 2131231429
                                }

                            // The id is asserted non-null here, so a service entry with a null id
                            // throws NullPointerException. That aborts mapping of the whole
                            // response, not just this station. The name is passed through
                            // unchanged.
                            ServiceItem(
                                id = idNamePair.id!!,
                                serviceIcon = resId,
                                serviceName = idNamePair.name,
                            )
                        }.toCollection(ArrayList())

                // Fuels and additives are mapped in the order of their values. Only the icon and
                // the name are filled in here, and the icon is chosen by FuelIconMapper from the
                // fuel id and the brand parsed above.
                val fuels: ArrayList<FuelPriceItem> =
                    station.fuelsAndAdditives.values
                        .map {
                            FuelPriceItem(
                                fuelIcon = FuelIconMapper.getIconResId(it.id, mapBrand),
                                fuelName = it.name,
                            )
                        }.toCollection(ArrayList())

                // The !! on latitude and longitude relies on both having been checked non-null on
                // entering this branch. distanceInM multiplies the distance by 1000 and rounds:
                // 1.2346 becomes 1234.6 and then 1235, while a null distance stays null.
                // serviceNumber always equals the size of services. migrated is true only when
                // checkMigrated is set and the station reports migrated == true, so a null flag
                // counts as false; availablePayAtPump likewise maps null to false. The contact
                // address and city fall back to the station's own when the customer care values
                // are null.
                StationItem(
                    address = station.address,
                    city = station.city,
                    latitude = station.gpsPosition.latitude!!,
                    longitude = station.gpsPosition.longitude!!,
                    // Round instead of truncate
                    distanceInM =
                        station.distance?.toDouble()?.times(1000)?.roundToInt(),
                    distanceInMinutes = station.distanceTime,
                    openHoursForToday = station.openedHours.getOpenHoursForToday(),
                    openHours =
                        if (station.openingStatus == OpeningStatus.temporarilyClosed) {
                            // A temporarily closed status overrides any listed hours: all three
                            // day slots show the localized closed text, whatever openedHours
                            // contains.
                            StationInfoWorkingTime(
                                weekday =
                                    getTranslationByResId(R.string.station_closed, context, false),
                                saturday =
                                    getTranslationByResId(R.string.station_closed, context, false),
                                sunday =
                                    getTranslationByResId(R.string.station_closed, context, false),
                            )
                        } else {
                            // Each day's list is joined with the default separator ", ", so a list
                            // of A and B becomes "A, B". Only a null list falls back to the closed
                            // text; an empty list yields an empty string.
                            StationInfoWorkingTime(
                                weekday =
                                    station.openedHours.openedWeekDayList?.joinToString()
                                        ?: getTranslationByResId(R.string.station_closed, context, false),
                                saturday =
                                    station.openedHours.openedSaturdayList?.joinToString()
                                        ?: getTranslationByResId(R.string.station_closed, context, false),
                                sunday =
                                    station.openedHours.openedSundayList?.joinToString()
                                        ?: getTranslationByResId(R.string.station_closed, context, false),
                            )
                        },
                    openState = OpenState.of(station.openingStatus),
                    serviceNumber = services.size,
                    services = services,
                    fuelTypes = fuels,
                    contacts =
                        StationInfoContacts(
                            companyName = station.company,
                            address = station.customerCareAddress ?: station.address,
                            city = station.customerCareCity ?: station.city,
                            phoneNumber = station.phoneNum,
                            internationalPhoneNumber = station.internationalPhoneNum,
                            email = station.email,
                        ),
                    index = index,
                    brand = mapBrand,
                    brandStr = station.brand,
                    migrated = checkMigrated && station.migrated == true,
                    id = station.id,
                    crossBorderRegCode = station.crossBorderRegCode,
                    availablePayAtPump = station.availablePayAtPump ?: false,
                    name = station.name,
                    hasFuel = station.hasFuel,
                    hasFreshCorner = station.hasFreshCorner,
                )
            } else {
                // A station missing either coordinate produces null here and is dropped later, but
                // it has still used up an index.
                null
            }
        }.filterNotNull()
            .toCollection(ArrayList())
    }
}
