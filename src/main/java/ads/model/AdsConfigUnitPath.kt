/*
 * Wraps a single ad unit path so it can be passed as a Parcelable, and the parcel holds just that
 * one string.
 */
package ads.model

import android.os.Parcel
import android.os.Parcelable

data class AdsConfigUnitPath(val adUnitPath: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adUnitPath)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsConfigUnitPath> = object : Parcelable.Creator<AdsConfigUnitPath> {
            override fun createFromParcel(src: Parcel): AdsConfigUnitPath {
                // The !! makes reading fail with a NullPointerException if a null string was
                // written in its place.
                return AdsConfigUnitPath(
                    adUnitPath = src.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AdsConfigUnitPath?> {
                return Array<AdsConfigUnitPath?>(size, { _ -> null })
            }
        }
    }
}
