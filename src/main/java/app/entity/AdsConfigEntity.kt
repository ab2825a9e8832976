/*
 * Holds one widget's ad settings as an immutable value keyed by widgetId; as a data class,
 * instances compare by all fields.
 */
package app.entity

import com.calbedex.android_sdk.shared.AdsConfigProvider

data class AdsConfigEntity(
    val widgetId: Long,
    val provider: AdsConfigProvider,
    val startAdsAt: Int,
    val frequency: Int,
    val maxCount: Int,
    val enabled: Boolean,
    val adLabel: String,
    val adLabelBackground: String,
    val adLabelColor: String,
    val allowAdSkip: Boolean,
    val minAutoAdvance: Int,
    val adLabelFontSize: Int,
    val adUnitPath: String
)
