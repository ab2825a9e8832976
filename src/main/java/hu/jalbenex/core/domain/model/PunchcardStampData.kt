/*
 * Records, per punchcard id, how many stamps have already been animated, in a mutable map that is
 * read, overwritten and pruned in place.
 */
package hu.jalbenex.core.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PunchcardStampData(
    /* Key: punchcard id, Value: count of stamps already animated for the user */
    var alreadyAnimatedStampsForPunchcards: MutableMap<String, Int> = linkedMapOf()
) {

    /**
     * Replaces the map with a filtered copy, so an empty id list clears every entry.
     */
    fun filterNonPresentPunchcardData(punchcardIds: List<String>) {
        alreadyAnimatedStampsForPunchcards = alreadyAnimatedStampsForPunchcards.filter { map -> map.key in punchcardIds }.toMutableMap()
    }

    fun getAlreadyAnimatedStampsForPunchcard(punchcardId: String): Int? {
        return alreadyAnimatedStampsForPunchcards[punchcardId]
    }

    fun saveAlreadyAnimatedStampsForPunchcard(punchcardId: String, stampCount: Int) {
        alreadyAnimatedStampsForPunchcards[punchcardId] = stampCount
    }
}
