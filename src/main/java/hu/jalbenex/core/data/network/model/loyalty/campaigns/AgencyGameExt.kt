/*
 * The extra data of an agency game: links, purchase and chance counts, and a CRM id.
 * AgencyGameExtJsonAdapter reads and writes it, and only consented is required.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import java.io.Serializable

import com.squareup.moshi.JsonClass

/**
 * It is Serializable so that a serialized AgencyGame, which holds one of these in agencyGame, can
 * write it too.
 */
@JsonClass(generateAdapter = true)
class AgencyGameExt(
    val imageUrl: String?,
    val generalTermsConditionsUrl: String?,
    val privacyPolicyUrl: String?,
    val winnersUrl: String?,
    val rulesUrl: String?,
    val consented: Boolean,
    val purchases: Int?,
    val chanceToWin: Int?,
    val campaignCrmId: String?,
) : Serializable
