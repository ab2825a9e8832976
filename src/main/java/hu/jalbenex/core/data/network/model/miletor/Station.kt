/*
 * Holds one station record parsed with Moshi: contact details, location, opening data, fuels and
 * services. Non-null properties must be present in the JSON, while nullable ones such as distance,
 * id or openingStatus may be missing or null.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Station(
    val address: String,
    val brand: String,
    val city: String,
    val company: String,
    val distance: Double?,
    val distanceTime: Int?,
    val email: String,
    val faxNum: String,
    val fuelsAndAdditives: IdNamePairs,
    val gpsPosition: GpsPosition,
    val migrated: Boolean?,
    val mobileNum: String,
    val internationalPhoneNum: String?,
    val name: String,
    val openedHours: OpenedHours,
    val openingStatus: OpeningStatus?,
    val phoneNum: String,
    val services: IdNamePairs,
    val id: String?,
    val crossBorderRegCode: String?,
    val availablePayAtPump: Boolean?,
    val customerCareAddress: String?,
    val customerCareCity: String?,
    val hasFuel: Boolean,
    val hasFreshCorner: Boolean,
)
