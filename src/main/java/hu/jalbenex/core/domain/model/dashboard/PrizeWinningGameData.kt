/*
 * Serializable record of one prize-winning game campaign that also implements AutoLoginModel;
 * campaignId, campaignName, campaignDateTo and hasBonusChances must always be set, while the other
 * fields are nullable.
 */
package hu.jalbenex.core.domain.model.dashboard

import app.di.AutoLoginModel
import java.io.Serializable

data class PrizeWinningGameData(
    val campaignId: String,
    val campaignName: String,
    val imageUrl: String?,
    val campaignDateTo: Long,
    val generalTermsConditionsUrl: String?,
    val privacyPolicyUrl: String?,
    val consented: Boolean?,
    val purchases: Int?,
    val chanceToWin: Int?,
    val winnersUrl: String?,
    val rulesUrl: String?,
    val campaignCrmId: String?,
    val hasBonusChances: Boolean,
    val headerLine: String?,
    val middleLine: String?,
    val footerLine: String?
) : AutoLoginModel, Serializable
