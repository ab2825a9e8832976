/*
 * One GarnoDex entry of a network response, mapped by Moshi.
 */
package hu.jalbenex.core.data.network.model.loyalty.telletix

import com.squareup.moshi.JsonClass

/**
 * Reading fails when a non-null field (id, texts, both enums, status) is absent or null, while an
 * absent nullable field becomes null.
 */
@JsonClass(generateAdapter = true)
data class GarnoDexResponse(
    val id: String,
    val title: String,
    val description: String,
    val longDescription: String,
    val startDate: Long?,
    val endDate: Long?,
    val teaserStartDate: Long?,
    val garnoDexCodeType: GarnoDexCodeType,
    val partOffCodeRendType: GarnoDexCodeRenderType,
    val genCodeText: String?,
    val status: GarnoDexStatus,
    val loyaltyProgramId: String?,
    val imageUrl: String?,
    val tag: String?,
    val partnerSiteUrl: String?,
    val garnoDexCode: String?,
    val memberGarnoDexId: String?,
)
