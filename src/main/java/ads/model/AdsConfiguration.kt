package ads.model

import com.calbedex.android_sdk.shared.AdsConfigProvider

// Whether and how ads are placed between the stories of a widget.
data class AdsConfiguration(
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
    val adUnitPath: String,
)
