/*
 * Holds ad label styling and skip or auto-advance behaviour as a Parcelable, the same six values
 * AdsConfig carries but without the provider, counts, enabled flag or unit path. The fields are
 * written in declaration order and read back in that same order, so the two lists must stay
 * aligned.
 */
package ads.model

import android.os.Parcel
import android.os.Parcelable

data class AdsSettings(
    val adLabel: String,
    val adLabelBackground: String,
    val adLabelColor: String,
    val allowAdSkip: Boolean,
    val minAutoAdvance: Int,
    val adLabelFontSize: Int
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adLabel)
        out.writeString(adLabelBackground)
        out.writeString(adLabelColor)
        // allowAdSkip is stored as 1 or 0 and read back as true for any non-zero int.
        out.writeInt(if (allowAdSkip) 1 else 0)
        out.writeInt(minAutoAdvance)
        out.writeInt(adLabelFontSize)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsSettings> = object : Parcelable.Creator<AdsSettings> {
            override fun createFromParcel(src: Parcel): AdsSettings {
                return AdsSettings(
                    adLabel = src.readString()!!,
                    adLabelBackground = src.readString()!!,
                    adLabelColor = src.readString()!!,
                    allowAdSkip = src.readInt() != 0,
                    minAutoAdvance = src.readInt(),
                    adLabelFontSize = src.readInt()
                )
            }

            override fun newArray(size: Int): Array<AdsSettings?> {
                return Array<AdsSettings?>(size, { _ -> null })
            }
        }
    }
}
