/*
 * Holds the full ad placement settings and lets them cross process or component boundaries as a
 * Parcelable. writeToParcel lays the twelve fields out in a fixed sequence, and CREATOR reads them
 * back in that same sequence. The two must change together, because a field added on one side only
 * would shift every later read.
 */
package ads.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.shared.AdsConfigProvider

data class AdsConfig(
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
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The provider is stored by enum constant name. createFromParcel turns it back with
        // valueOf, which throws if the name no longer exists, so renaming a constant breaks
        // parcels written earlier.
        out.writeString(provider.name)
        out.writeInt(startAdsAt)
        out.writeInt(frequency)
        out.writeInt(maxCount)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // value as true.
        out.writeInt(if (enabled) 1 else 0)
        out.writeString(adLabel)
        out.writeString(adLabelBackground)
        out.writeString(adLabelColor)
        out.writeInt(if (allowAdSkip) 1 else 0)
        out.writeInt(minAutoAdvance)
        out.writeInt(adLabelFontSize)
        out.writeString(adUnitPath)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsConfig> = object : Parcelable.Creator<AdsConfig> {
            override fun createFromParcel(src: Parcel): AdsConfig {
                return AdsConfig(
                    provider = AdsConfigProvider.valueOf(src.readString()!!),
                    startAdsAt = src.readInt(),
                    frequency = src.readInt(),
                    maxCount = src.readInt(),
                    enabled = src.readInt() != 0,
                    adLabel = src.readString()!!,
                    adLabelBackground = src.readString()!!,
                    adLabelColor = src.readString()!!,
                    allowAdSkip = src.readInt() != 0,
                    minAutoAdvance = src.readInt(),
                    adLabelFontSize = src.readInt(),
                    adUnitPath = src.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AdsConfig?> {
                return Array<AdsConfig?>(size, { _ -> null })
            }
        }
    }
}
