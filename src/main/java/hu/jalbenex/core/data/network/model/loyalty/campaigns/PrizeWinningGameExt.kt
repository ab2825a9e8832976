/*
 * Carries the details of a prize-winning game and derives the header, middle and footer text shown
 * for it. Each line picks the initial template when purchases is null or 0, and otherwise passes
 * the participating template through formatSafe. If visualAttributes is null, every derived line
 * is null.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import app.ext.formatSafe
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrizeWinningGameExt(
    val imageUrl: String?,
    val generalTermsConditionsUrl: String?,
    val privacyPolicyUrl: String?,
    val consented: Boolean?,
    val purchases: Int?,
    val chanceToWin: Int?,
    val winnersUrl: String?,
    val rulesUrl: String?,
    val campaignCrmId: String?,
    val hasBonusChances: Boolean,
    val visualAttributes: PWGVisualAttributes?
) {

    /**
     * Null and 0 are treated alike, so a game with no purchase count shows the same text as one
     * with zero purchases.
     */
    private fun hasNoPurchases(): Boolean = purchases == null || purchases == 0

    val footerLine: String?
        get() = if (hasNoPurchases()) {
            visualAttributes?.initialFooter
        } else
            visualAttributes?.participatingFooter?.let { formatSafe(it, purchases ?: 0) }

    val headerLine: String?
        get() = if (hasNoPurchases()) {
            visualAttributes?.initialHeader
        } else {
            visualAttributes?.participatingHeader?.let { formatSafe(it, purchases ?: 0) }
        }

    val middleLine: String?
        get() = if (hasNoPurchases()) {
            visualAttributes?.initialChanceCount
        } else {
            // Unlike header and footer, the middle line is formatted with chanceToWin, not
            // purchases, and uses 0 when chanceToWin is null, for example purchases 2 with
            // chanceToWin null formats with 0.
            visualAttributes?.participatingChanceCount?.let { formatSafe(it, chanceToWin ?: 0) }
        }
}
