/*
 * Describes one tierometer list entry by an icon key, a title and an optional value, and turns the
 * icon key into a drawable resource id.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonClass
import hu.jalbenex.core.R

@JsonClass(generateAdapter = true)
data class TierometerBox(
    val icon: String,
    val title: TextResources,
    val value: TextResources?
) {

    // We use difference namespace for icons in backend tierometrer.
    // This function does the mapping: backend --> drawable
    fun getIconResource(): Int {
        // Matching is exact and case-sensitive, so for example "Clock" matches no branch; every
        // unlisted key falls back to the same green bulb drawable that "bulb" returns.
        return when(icon) {
            "calendar_check" -> R.drawable.list_calendar_green
            "clock" -> R.drawable.list_clock_gray
            "move" -> R.drawable.list_move_gray
            "bulb" -> R.drawable.list_bulb_green
            "gift" -> R.drawable.list_gift_green
            "coins" -> R.drawable.list_coins_green
            "downgrade" -> R.drawable.list_downgrade_red
            "extra_points" -> 2131231690
            "lock" -> R.drawable.list_lock_gray
            "reach_next_tier" -> R.drawable.list_reach_next
            "reached_tier" -> R.drawable.list_reached
            "search" -> R.drawable.list_search_orange

            else -> R.drawable.list_bulb_green
        }
    }
}
