/*
 * Holds one opening interval as hour and minute pairs and converts it to the domain OpenHours.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonClass
import hu.jalbenex.core.domain.model.OpenHours

@JsonClass(generateAdapter = true)
class OpenedRange(
    val openingHour: Int,
    val openingMinute: Int,
    val closingHour: Int,
    val closingMinute: Int,
) {
    fun toOpenHours(): OpenHours =
        OpenHours(
            openingHour,
            openingMinute,
            closingHour,
            closingMinute,
        )

    /**
     * Pads each number to two digits: 8, 0, 17, 30 gives 08:00-17:30; values are not
     * range-checked.
     */
    override fun toString(): String =
        String.format(
            "%1\$02d:%2\$02d-%3\$02d:%4\$02d",
            this.openingHour,
            this.openingMinute,
            this.closingHour,
            this.closingMinute,
        )
}
