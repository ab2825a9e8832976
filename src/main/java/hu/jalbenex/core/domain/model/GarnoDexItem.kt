/*
 * Models one loyalty offer for the domain layer; fromGarnoDexResponse builds it from a network
 * response, and it can be passed around as Serializable. Its getters and methods read only the
 * stored fields, the current clock and, for isExpiring, an integer resource. From these they
 * classify the offer by expiry, status and code render type. Nothing is changed after
 * construction.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.R

import android.content.Context
import app.di.AutoLoginModel
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexCodeRenderType
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexCodeType
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexResponse
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexStatus
import java.io.Serializable
import java.util.Calendar
import java.util.Date

data class GarnoDexItem(
    val id: String, val title: String,
    val description: String, val longDescription: String,
    val startDate: Date?, val endDate: Date?, val teaserStartDate: Date?,
    val garnoDexCodeType: GarnoDexCodeType,
    val garnoDexCodeRenderType: GarnoDexCodeRenderType,
    val generalCodeText: String?, val status: GarnoDexStatus,
    val loyaltyProgramId: String?, val imageUrl: String?,
    val tag: String?, val partnerSiteUrl: String?,
    val garnoDexCode: String?, val memberGarnoDexId: String?
) : AutoLoginModel, Serializable {
    val isExpired: Boolean
        get() {
            // Truncates the current time to local midnight, so an offer ending at any time today
            // still counts as not expired, while one ending yesterday at 23:00 is expired.
            val today = Calendar.getInstance()
            today[Calendar.MILLISECOND] = 0
            today[Calendar.SECOND] = 0
            today[Calendar.MINUTE] = 0
            today[Calendar.HOUR_OF_DAY] = 0
            // A status of EXPIRED makes this true even when endDate is null or in the future.
            return (endDate != null && today.time.after(endDate)) or (status == GarnoDexStatus.EXPIRED)
        }

    fun isExpiring(context: Context): Boolean {
        // Unlike isExpired, the window starts at the current time, not at midnight, and an end
        // date already past also gives true. Example: with a range of 7 and endDate in 3 days, now
        // plus 7 days is after endDate, so the result is true.
        val expiringRange: Int = context.resources.getInteger(R.integer.partner_offer_expiring_in_days)
        val expiring = Calendar.getInstance()
        expiring.add(Calendar.DATE, expiringRange)
        return (endDate != null && expiring.time.after(endDate))
    }

    /**
     * @return true, if the offer has a code and its status is DISTRIBUTED
     */
    fun isRedeemed(): Boolean {
        return (garnoDexCode != null) && (status == GarnoDexStatus.DISTRIBUTED)
    }

    val isTeaser: Boolean
        get() = (status == GarnoDexStatus.TEASER)

    /**
     * @return true if the offer is ACTIVE or DISTRIBUTED
     */
    val isAvailable: Boolean
        get() = ((status == GarnoDexStatus.ACTIVE) || (status == GarnoDexStatus.DISTRIBUTED))
    val isUnknownRenderType: Boolean
        get() = (garnoDexCodeRenderType == GarnoDexCodeRenderType.UNKNOWN)
    /**
     * Only BAR and QR count; UNKNOWN and any other render type give false.
     */
    val isBarcoded: Boolean
        get() = (garnoDexCodeRenderType == GarnoDexCodeRenderType.BAR) || (garnoDexCodeRenderType == GarnoDexCodeRenderType.QR)

    companion object {
        @JvmStatic
        fun fromGarnoDexResponse(response: GarnoDexResponse): GarnoDexItem {
            // Each nullable date field becomes a Date or stays null; the render type and general
            // code text come from differently named response fields.
            return GarnoDexItem(
                response.id, response.title,
                response.description, response.longDescription,
                if (response.startDate != null) Date(response.startDate!!) else null,
                if (response.endDate != null) Date(response.endDate!!) else null,
                if (response.teaserStartDate != null) Date(response.teaserStartDate!!) else null,
                response.garnoDexCodeType,
                response.partOffCodeRendType, response.genCodeText,
                response.status, response.loyaltyProgramId,
                response.imageUrl, response.tag,
                response.partnerSiteUrl, response.garnoDexCode,
                response.memberGarnoDexId
            )
        }
    }
}
